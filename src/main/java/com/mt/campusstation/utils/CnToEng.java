package com.mt.campusstation.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Chinese to Latin letters.
 */
public class CnToEng {

    /** The first pinyin letter of each Chinese character, upper case; other characters stay. */
    public static String getPinYinHeadChar(String str) {
        StringBuilder head = new StringBuilder();
        for (char c : str.toCharArray()) {
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
            head.append(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : c);
        }
        return head.toString().toUpperCase();
    }
}
