/*
 * Stand-in for the Baidu Trace SDK's com.baidu.trace.model.PushMessage: named by the app's trace
 * listener; the stand-in service pushes nothing.
 */
package com.baidu.trace.model;

public class PushMessage {
}
