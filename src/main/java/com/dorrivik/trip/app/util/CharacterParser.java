package com.dorrivik.trip.app.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese text to pinyin (characters without a reading are kept as they are).
 */
public class CharacterParser {

    /**
     * One shared instance; its format is set in the constructor and never changed afterwards.
     */
    private static final CharacterParser instance = new CharacterParser();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static CharacterParser getInstance() {
        return instance;
    }

    /** The pinyin of the text, e.g. "北京" gives "beijing". */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        // Each UTF-16 char is looked up alone, so a surrogate pair is appended as its two halves.
        // A null text throws.
        for (char c : chs.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid combination
            }
            if (readings != null && readings.length > 0) {
                // For a character with several readings, only the first one is used. Because the
                // default v-char type is kept, ü comes out as "u:".
                sb.append(readings[0]);
            } else {
                // Letters, digits and characters without a reading are appended unchanged.
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
