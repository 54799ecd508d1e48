// Stand-in for a Mintegral SDK internal (string and argument helpers), which no registry serves: only the members the app's files call.
package com.mbridge.msdk.click;

public final class p_2 {
    public static String j(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String k(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static void q(int value, String name) {
        if (value == 0) {
            throw new NullPointerException(name + " is null");
        }
    }
}
