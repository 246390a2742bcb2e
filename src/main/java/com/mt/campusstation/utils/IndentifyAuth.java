package com.mt.campusstation.utils;

/**
 * Checks of what a user types: a mainland mobile number, and a login password of 6 to 16 letters
 * and digits.
 */
public class IndentifyAuth {

    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isPassword(String pwd) {
        return pwd != null && pwd.matches("[A-Za-z0-9]{6,16}");
    }
}
