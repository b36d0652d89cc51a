/*
 * Stand-in for the Baidu Cloud (BCE) SDK's com.baidubce.util.StringUtils: the served
 * com.baidubce:bce-java-sdk (0.10.448) no longer has this class. Only isEmpty is used.
 */
package com.baidubce.util;

public class StringUtils {
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
