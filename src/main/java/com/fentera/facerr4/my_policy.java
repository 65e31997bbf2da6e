package com.fentera.facerr4;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the privacy policy text in a scrolling view. Back closes it.
 */
public class my_policy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_policy);
    }
}
