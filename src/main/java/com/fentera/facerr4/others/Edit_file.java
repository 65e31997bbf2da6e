/*
 * Holds one public static int, menu_screen_loading, set to 4000.
 */
package com.fentera.facerr4.others;

public class Edit_file {

    public static int menu_screen_loading = 4000;

}
