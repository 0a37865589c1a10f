// Stand-in for AndroidUtilCode 1.3.x (com.blankj.utilcode.utils): the empty-text check.
package com.blankj.utilcode.utils;

public class StringUtils {

    /** True for null or a zero-length text. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
