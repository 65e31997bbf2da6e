package com.fentera.facerr4.guides;

import com.fentera.facerr4.ads.adsPack;
import com.fentera.facerr4.others.newdata;

/**
 * First guide page: page6's screen on the string_1 keys, leading on to page2.
 */
public class page1 extends page6 {

    public page1() {
        key_textA = newdata.string_1_textA; key_imgA = newdata.string_1_imgA; key_textB = newdata.string_1_textB;
        key_imgB = newdata.string_1_imgB; key_textC = newdata.string_1_textC; key_next = newdata.string_2_textA;
        code_next = adsPack.to__page2;
        page_next = page2.class;
    }
}
