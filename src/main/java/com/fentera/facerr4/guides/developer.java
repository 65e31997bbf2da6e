/*
 * Shows the developer screen under a toolbar whose up arrow finishes the activity: onCreate
 * installs the toolbar and onOptionsItemSelected handles its home item.
 */
package com.fentera.facerr4.guides;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fentera.facerr4.R;

/**
 * Shows who made the app. The up arrow and Back close it.
 */
public class developer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.developer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must become the support action bar before getSupportActionBar can return it
        // for the up-arrow settings below.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home id closes the screen; other items get the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
