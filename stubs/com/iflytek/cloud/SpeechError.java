/*
 * Stand-in for the iFlytek speech SDK's com.iflytek.cloud.SpeechError: why speaking failed (the
 * stand-in never fails, so the app always gets null).
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
