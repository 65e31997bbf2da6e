package com.fentera.facerr4.guides;

import com.fentera.facerr4.ads.adsPack;
import com.fentera.facerr4.others.newdata;

/**
 * Second guide page: page6's screen on the string_2 keys, leading on to page3.
 */
public class page2 extends page6 {

    public page2() {
        key_textA = newdata.string_2_textA; key_imgA = newdata.string_2_imgA; key_textB = newdata.string_2_textB;
        key_imgB = newdata.string_2_imgB; key_textC = newdata.string_2_textC; key_next = newdata.string_3_textA;
        code_next = adsPack.to__page3;
        page_next = page3.class;
    }
}
