/*
 * Shows the launcher layout, then hands control to the inherited ADSinit with this app's version
 * code and a listener whose callbacks pick the next step. onSuccess and onReload open mainActivity
 * and finish the splash. onUpdate and onRedirect keep the splash open and show a non-cancelable
 * dialog whose button opens the given URL. onGetExtradata only logs the received JSON. The two
 * dialog methods inflate the same layout and differ only in the texts they set.
 */
package com.fentera.facerr4;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.getDataListner;

import org.json.JSONObject;

public class SplashActivity extends ADS_SplashActivity {

    /**
     * Logs every message at error level under one fixed tag; concatenating with the empty string
     * turns a null msg into the text "null".
     */
    public static void mloger(String msg){
        Log.e("xdxd_",""+msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher__);
        //after setcontentview..........
        start__app();
    }

    private void start__app() {
        // The version code comes from getCurrentVersionCode, which yields 0 when the package
        // lookup fails.
        ADSinit(SplashActivity.this, getCurrentVersionCode(), new getDataListner() {
            @Override
            public void onSuccess() {
                startActivity(new Intent(SplashActivity.this,mainActivity.class));
                // Finishing removes the splash from the back stack, so Back in mainActivity does
                // not return here.
                finish();
                          mloger("success");
            }

            @Override
            public void onUpdate(String url) {
                mloger("onUpdate: "+url);
                // No navigation happens on this path; the dialog cannot be cancelled, so the user
                // stays on this screen with only the dialog button to act on.
                showUpdateDialog(url);
            }

            @Override
            public void onRedirect(String url) {
                mloger("onRedirect: "+url);
                showRedirectDialog(url);
            }

            @Override
            public void onReload() {
                // Same navigation as onSuccess, only without the log line.
                startActivity(new Intent(SplashActivity.this,mainActivity.class));
                finish();
            }

            @Override
            public void onGetExtradata(JSONObject appdata) {
                mloger("ongetExtradata: "+appdata.toString());
            }
        });

    }

    public void showRedirectDialog(String url){

        final Dialog dialog=new Dialog(SplashActivity.this);
        // Not cancelable, so Back and taps outside the dialog do not dismiss it.
        dialog.setCancelable(false);

        View dialogview=getLayoutInflater().inflate(R.layout.installnewappdialog,null);
        dialog.setContentView(dialogview);

//        view           ids.........
        TextView openbrowser=dialogview.findViewById(R.id.update);
        TextView txt_title=dialogview.findViewById(R.id.txt_title);
        TextView txt_decription=dialogview.findViewById(R.id.txt_decription);
        // Fills the shared layout with install texts; showUpdateDialog puts update texts into the
        // same views.
        openbrowser.setText("Install Now");
        txt_title.setText("Install our new app now and enjoy");
        txt_decription.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");

// click
        openbrowser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no installed app handles ACTION_VIEW for this URL, the exception is caught
                // and the click has no visible effect, with the dialog left open.
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                catch (ActivityNotFoundException e){
                }
            }
        });

//            show.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            // Dialog.create() exists only from API 21, so it is called only there; show() below
            // also builds the dialog on older versions.
            dialog.create();
        }

        dialog.show();
        // The window is sized after show(), widening it to the full screen width while its height
        // follows the content; the transparent background leaves only the inflated layout's own
        // drawing visible.
        Window window=dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    public void showUpdateDialog(String url){

        final Dialog dialog=new Dialog(SplashActivity.this);
        dialog.setCancelable(false);

        View dialogview=getLayoutInflater().inflate(R.layout.installnewappdialog,null);
        dialog.setContentView(dialogview);

//        view           ids.........
        TextView openbrowser=dialogview.findViewById(R.id.update);
        TextView txt_title=dialogview.findViewById(R.id.txt_title);
        TextView txt_decription=dialogview.findViewById(R.id.txt_decription);
        openbrowser.setText("Update Now");
        txt_title.setText("Update our new app now and enjoy");
        // The description is emptied and set to GONE so it takes no space, leaving only the title
        // and the button.
        txt_decription.setText("");
        txt_decription.setVisibility(View.GONE);

// click
        openbrowser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                catch (ActivityNotFoundException e){
                }
            }
        });

//            show.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }

        dialog.show();
        Window window=dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }




        /**
         * Reads versionCode for this app's own package; a NameNotFoundException is printed and 0
         * is returned instead.
         */
        public int getCurrentVersionCode() {
            PackageManager pm = this.getPackageManager();
            try {
                return pm.getPackageInfo(this.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return 0;
            }

        }



}
