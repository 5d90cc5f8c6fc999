/*
 * Represents either a brand or a letter group of brands, and maps a name's first character to an
 * uppercase initial. Latin letters are used directly; a GBK-encoded character is looked up by
 * finding which range of the area-position code table holds it.
 */
package com.torlevik.voxholderquery.entity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 车品牌：品牌项，或首字母分组项（subCarBrandList 为该字母下的品牌）
 */
public class CarBrand {
    private String name;
    private int carBrandId;
    private int icon;
    private String letter;
    /**
     * In BrandFragment, members are added here only on group entries.
     */
    private List<CarBrand> subCarBrandList = new ArrayList<>();

    public CarBrand(String name, int carBrandId, int icon, String letter) {
        this.name = name;
        this.carBrandId = carBrandId;
        this.icon = icon;
        this.letter = letter;
    }

    public String getName() {
        return name;
    }

    public int getCarBrandId() {
        return carBrandId;
    }

    public int getIcon() {
        return icon;
    }

    public String getLetter() {
        return letter;
    }

    public List<CarBrand> getSubCarBrandList() {
        return subCarBrandList;
    }

    //GB2312一级汉字按拼音排序，各声母首字的区位码
    private static final int[] SEC_POS_VALUE = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * One letter per table range, 23 letters against 24 bounds, so index i + 1 always stays in
     * range; I, U and V have no range and are never returned.
     */
    private static final String FIRST_LETTER = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /**
     * 取名称的首字母（大写），无法识别时返回"#"
     */
    public static String letterOf(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = name.charAt(0);
        // Latin letters of either case come back in upper case.
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(c).toUpperCase();
        }
        try {
            byte[] bytes = String.valueOf(c).getBytes("GBK");
            // Only two-byte GBK results are looked up; single-byte characters such as digits fall
            // through to '#'.
            if (bytes.length == 2) {
                // Subtracting 160 from each byte gives the area and position numbers; bytes 0xB0
                // 0xA1 give (176 - 160) * 100 + (161 - 160) = 1601, the first bound, so the result
                // is A. Codes below 1601 or at 5590 and above match no range and give '#'.
                int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
                for (int i = 0; i < FIRST_LETTER.length(); i++) {
                    if (code >= SEC_POS_VALUE[i] && code < SEC_POS_VALUE[i + 1]) {
                        return String.valueOf(FIRST_LETTER.charAt(i));
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            // On an encoding error the stack trace is printed and the result is '#'.
            e.printStackTrace();
        }
        return "#";
    }
}
