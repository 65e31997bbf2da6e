/*
 * Holds forty-nine public static String fields: seven numbered slots in each of seven groups, each
 * starting as a literal built from its slot number and group suffix. None are final, so any code
 * can reassign them, and every reader sees the one shared value.
 */
package com.fentera.facerr4.others;

public class newdata {

    /**
     * Slot n starts as "str" + n + "_" + suffix, so slot 3 here gives "str3_textA" and all
     * forty-nine starting values differ.
     */
    public static String string_1_textA = "str1_textA";
    public static String string_2_textA = "str2_textA";
    public static String string_3_textA = "str3_textA";
    public static String string_4_textA = "str4_textA";
    public static String string_5_textA = "str5_textA";
    public static String string_6_textA = "str6_textA";
    public static String string_7_textA = "str7_textA";

    /**
     * Same seven-slot numbering with suffix textB; slots in different groups are linked only by
     * sharing the number n.
     */
    public static String string_1_textB = "str1_textB";
    public static String string_2_textB = "str2_textB";
    public static String string_3_textB = "str3_textB";
    public static String string_4_textB = "str4_textB";
    public static String string_5_textB = "str5_textB";
    public static String string_6_textB = "str6_textB";
    public static String string_7_textB = "str7_textB";

    /**
     * The textC group follows the same pattern.
     */
    public static String string_1_textC = "str1_textC";
    public static String string_2_textC = "str2_textC";
    public static String string_3_textC = "str3_textC";
    public static String string_4_textC = "str4_textC";
    public static String string_5_textC = "str5_textC";
    public static String string_6_textC = "str6_textC";
    public static String string_7_textC = "str7_textC";


    /**
     * Title values keep the full suffix, as in "str4_title".
     */
    public static String string_1_title = "str1_title";
    public static String string_2_title = "str2_title";
    public static String string_3_title = "str3_title";
    public static String string_4_title = "str4_title";
    public static String string_5_title = "str5_title";
    public static String string_6_title = "str6_title";
    public static String string_7_title = "str7_title";

    /**
     * Field names end in img but the values spell image, so string_2_img starts as "str2_image",
     * not "str2_img".
     */
    public static String string_1_img = "str1_image";
    public static String string_2_img = "str2_image";
    public static String string_3_img = "str3_image";
    public static String string_4_img = "str4_image";
    public static String string_5_img = "str5_image";
    public static String string_6_img = "str6_image";
    public static String string_7_img = "str7_image";

    /**
     * The A and B image groups put their letter after image in the value, as in "str5_imageA".
     */
    public static String string_1_imgA = "str1_imageA";
    public static String string_2_imgA = "str2_imageA";
    public static String string_3_imgA = "str3_imageA";
    public static String string_4_imgA = "str4_imageA";
    public static String string_5_imgA = "str5_imageA";
    public static String string_6_imgA = "str6_imageA";
    public static String string_7_imgA = "str7_imageA";

    public static String string_1_imgB = "str1_imageB";
    public static String string_2_imgB = "str2_imageB";
    public static String string_3_imgB = "str3_imageB";
    public static String string_4_imgB = "str4_imageB";
    public static String string_5_imgB = "str5_imageB";
    public static String string_6_imgB = "str6_imageB";
    public static String string_7_imgB = "str7_imageB";

}
