/*
 * Converts text with pinyin4j using one shared upper-case, toneless format, so syllables come out
 * as plain capital letters. getPingYin maps each char to its first reading, and getSpell takes the
 * first char of that spelling as the group key.
 */
package com.dorrivik.fyb.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Locale;

/**
 * Pinyin of Chinese text, for the index bars: the whole spelling, or its first letter as the
 * index-group key ("#" when the text starts with no letter).
 */
public class PinyinUtils {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /** The spelling of the text: each Chinese character as its pinyin, other characters upper-cased. */
    public static String getPingYin(String text) {
        StringBuilder sb = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
                // the format is fixed above
            }
            // A character with several readings takes only the first one listed; characters with
            // no reading, such as digits, Latin letters and punctuation, are kept and upper-cased
            // in the root locale.
            sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c).toUpperCase(Locale.ROOT));
        }
        return sb.toString();
    }

    /** The first letter of the spelling, A-Z, or "#". */
    public static String getSpell(String text) {
        String spelling = getPingYin(text);
        // Text starting "abc" gives "A"; text starting with a digit, or empty or null text, gives
        // "#".
        if (spelling.isEmpty() || spelling.charAt(0) < 'A' || spelling.charAt(0) > 'Z') {
            return "#";
        }
        return spelling.substring(0, 1);
    }
}
