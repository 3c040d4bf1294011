// Stand-in for the utdid SDK's StringUtils: a(String) tells whether a string is empty.
package com.ta.utdid2.android.utils;

public class StringUtils {

    /**
     * True for null or "".
     */
    public static boolean a(String str) {
        return str == null || str.length() == 0;
    }
}
