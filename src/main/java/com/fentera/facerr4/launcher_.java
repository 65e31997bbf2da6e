/*
 * Splash screen that, when the device is online, copies the entries of the bundled asset
 * panda.json into the app's shared preferences and then starts the ad SDK's initialization, whose
 * callbacks decide what happens next. readJSON gets the text from loadfromasset and writes every
 * field under keys from ConstantFile and newdata. start__app passes the installed version code to
 * ADSinit. A success or reload callback leads to next__act, which opens mainActivity after a
 * delay; update and redirect callbacks show a dialog that cannot be dismissed and that opens the
 * given URL. Offline, only a toast is shown and the splash stays on screen.
 */
package com.fentera.facerr4;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fentera.facerr4.others.ConstantFile;
import com.fentera.facerr4.others.Edit_file;
import com.fentera.facerr4.others.custcoding;
import com.fentera.facerr4.others.newdata;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.getDataListner;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ADSinit and the getDataListner callbacks used below come from the ADS_SplashActivity base class.
 */
public class launcher_ extends ADS_SplashActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher__);
        // Full-screen flag hides the status bar while the splash is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ProgressBar progressBar = findViewById( R.id.prog );
        // Indeterminate because nothing here reports real progress; the spinner runs until the
        // activity finishes.
        progressBar.setIndeterminate(true);




        // readJSON runs first, on the main thread, so the preferences are written before any SDK
        // callback can open mainActivity, which reads them. start__app runs even when readJSON
        // fails.
        if (custcoding.Network_Checker(getApplicationContext())) {
            readJSON();
            start__app();
        }else{
            // There is no retry when offline; the user stays on the splash and must relaunch.
            Toast.makeText(this, "No Internet", Toast.LENGTH_LONG).show();
        }



    }

    @Override
    public void onBackPressed() {
        finish();
        // finish() alone would only close this screen; System.exit(0) ends the whole process.
        System.exit(0);
    }

    /**
     * Waits Edit_file.menu_screen_loading ms on the main thread, then opens mainActivity.
     * finish() keeps Back from returning to the splash.
     */
    private void next__act() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {

            startActivity(new Intent(getApplicationContext(), mainActivity.class));
            finish();
        }, Edit_file.menu_screen_loading);
    }

    /**
     * Parses the asset and stores each array element's strings in shared preferences. Any
     * JSONException stops the loop and shows an "error" toast instead of "loaded asset".
     */
    private void readJSON(){
        try {
            JSONObject obj = new JSONObject(loadfromasset());
            // If the array key is absent, getJSONArray throws, and nothing is written.
            JSONArray array = obj.getJSONArray(ConstantFile.var_controllArray);
            for (int i = 0; i <  array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // Every key is required: getString throws JSONException for a missing or null key,
                // which skips this element and all later ones.
                String
                        s_adsCounter = object.getString(ConstantFile.Constant_adsCounter),
                        s_custom_name = object.getString(ConstantFile.Constant_custom_name),
                        s_custom_icon = object.getString(ConstantFile.Constant_custom_icon),
                        s_custom_pkg = object.getString(ConstantFile.Constant_custom_pkg),
                        s_custom_image = object.getString(ConstantFile.Constant_custom_image),
                        s1_title = object.getString("1_title"),
                        s1_img = object.getString("1_image"),
                        s1_textA = object.getString("1_textA"),
                        s1_imgA = object.getString("1_imageA"),
                        s1_textB = object.getString("1_textB"),
                        s1_imgB = object.getString("1_imageB"),
                        s1_textC = object.getString("1_textC"),

                        s2_title = object.getString("2_title"),
                        s2_img = object.getString("2_image"),
                        s2_textA = object.getString("2_textA"),
                        s2_imgA = object.getString("2_imageA"),
                        s2_textB = object.getString("2_textB"),
                        s2_imgB = object.getString("2_imageB"),
                        s2_textC = object.getString("2_textC"),

                        s3_title = object.getString("3_title"),
                        s3_img = object.getString("3_image"),
                        s3_textA = object.getString("3_textA"),
                        s3_imgA = object.getString("3_imageA"),
                        s3_textB = object.getString("3_textB"),
                        s3_imgB = object.getString("3_imageB"),
                        s3_textC = object.getString("3_textC"),

                        s4_title = object.getString("4_title"),
                        s4_img = object.getString("4_image"),
                        s4_textA = object.getString("4_textA"),
                        s4_imgA = object.getString("4_imageA"),
                        s4_textB = object.getString("4_textB"),
                        s4_imgB = object.getString("4_imageB"),
                        s4_textC = object.getString("4_textC"),

                        s5_title = object.getString("5_title"),
                        s5_img = object.getString("5_image"),
                        s5_textA = object.getString("5_textA"),
                        s5_imgA = object.getString("5_imageA"),
                        s5_textB = object.getString("5_textB"),
                        s5_imgB = object.getString("5_imageB"),
                        s5_textC = object.getString("5_textC"),

                        s6_title = object.getString("6_title"),
                        s6_img = object.getString("6_image"),
                        s6_textA = object.getString("6_textA"),
                        s6_imgA = object.getString("6_imageA"),
                        s6_textB = object.getString("6_textB"),
                        s6_imgB = object.getString("6_imageB"),
                        s6_textC = object.getString("6_textC"),

                        s7_title = object.getString("7_title"),
                        s7_img = object.getString("7_image"),
                        s7_textA = object.getString("7_textA"),
                        s7_imgA = object.getString("7_imageA"),
                        s7_textB = object.getString("7_textB"),
                        s7_imgB = object.getString("7_imageB"),
                        s7_textC = object.getString("7_textC");


                // Each element writes the same keys, so the last element that parses wins. With a
                // two-element array, the preferences end up holding the second element's values.
                SharedPreferences.Editor editor = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE).edit();
                editor.putString(ConstantFile.string_adsCounter, s_adsCounter);
                editor.putString(ConstantFile.string_custom_name, s_custom_name);
                editor.putString(ConstantFile.string_custom_icon, s_custom_icon);
                editor.putString(ConstantFile.string_custom_pkg, s_custom_pkg);
                editor.putString(ConstantFile.string_custom_image, s_custom_image);

                editor.putString(newdata.string_1_title, s1_title);
                editor.putString(newdata.string_1_img, s1_img);
                editor.putString(newdata.string_1_textA, s1_textA);
                editor.putString(newdata.string_1_imgA, s1_imgA);
                editor.putString(newdata.string_1_textB, s1_textB);
                editor.putString(newdata.string_1_imgB, s1_imgB);
                editor.putString(newdata.string_1_textC, s1_textC);

                editor.putString(newdata.string_2_title, s2_title);
                editor.putString(newdata.string_2_img, s2_img);
                editor.putString(newdata.string_2_textA, s2_textA);
                editor.putString(newdata.string_2_imgA, s2_imgA);
                editor.putString(newdata.string_2_textB, s2_textB);
                editor.putString(newdata.string_2_imgB, s2_imgB);
                editor.putString(newdata.string_2_textC, s2_textC);

                editor.putString(newdata.string_3_title, s3_title);
                editor.putString(newdata.string_3_img, s3_img);
                editor.putString(newdata.string_3_textA, s3_textA);
                editor.putString(newdata.string_3_imgA, s3_imgA);
                editor.putString(newdata.string_3_textB, s3_textB);
                editor.putString(newdata.string_3_imgB, s3_imgB);
                editor.putString(newdata.string_3_textC, s3_textC);

                editor.putString(newdata.string_4_title, s4_title);
                editor.putString(newdata.string_4_img, s4_img);
                editor.putString(newdata.string_4_textA, s4_textA);
                editor.putString(newdata.string_4_imgA, s4_imgA);
                editor.putString(newdata.string_4_textB, s4_textB);
                editor.putString(newdata.string_4_imgB, s4_imgB);
                editor.putString(newdata.string_4_textC, s4_textC);

                editor.putString(newdata.string_5_title, s5_title);
                editor.putString(newdata.string_5_img, s5_img);
                editor.putString(newdata.string_5_textA, s5_textA);
                editor.putString(newdata.string_5_imgA, s5_imgA);
                editor.putString(newdata.string_5_textB, s5_textB);
                editor.putString(newdata.string_5_imgB, s5_imgB);
                editor.putString(newdata.string_5_textC, s5_textC);

                editor.putString(newdata.string_6_title, s6_title);
                editor.putString(newdata.string_6_img, s6_img);
                editor.putString(newdata.string_6_textA, s6_textA);
                editor.putString(newdata.string_6_imgA, s6_imgA);
                editor.putString(newdata.string_6_textB, s6_textB);
                editor.putString(newdata.string_6_imgB, s6_imgB);
                editor.putString(newdata.string_6_textC, s6_textC);

                editor.putString(newdata.string_7_title, s7_title);
                editor.putString(newdata.string_7_img, s7_img);
                editor.putString(newdata.string_7_textA, s7_textA);
                editor.putString(newdata.string_7_imgA, s7_imgA);
                editor.putString(newdata.string_7_textB, s7_textB);
                editor.putString(newdata.string_7_imgB, s7_imgB);
                editor.putString(newdata.string_7_textC, s7_textC);

                // Committed once per element. An element that fails later does not undo elements
                // already applied, and apply() makes the values visible in memory at once.
                editor.apply();
            }
            // Also shown for an empty array, in which case nothing is written.
            Toast.makeText(getApplicationContext() , "loaded asset", Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            Toast.makeText(getApplicationContext() , "error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the whole asset decoded as UTF-8, or null after printing the stack trace if the
     * asset cannot be opened or read.
     */
    private String loadfromasset() {
        String json;
        try {
            InputStream is = getAssets().open("panda.json");
            int size = is.available();
            // The buffer is sized from available() and filled with a single read() call.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Starts the SDK with this activity and the installed version code (0 if the lookup failed).
     * Each outcome is routed to navigation, a dialog or the log.
     */
    private void start__app() {
        ADSinit(this, getCurrentVersionCode(), new getDataListner() {
            @Override
            public void onSuccess() {
                custcoding.mlogger("success");
                // Success is the normal path to the main menu after the configured delay.
                next__act();
            }

            @Override
            public void onUpdate(String url) {
                custcoding.mlogger("onUpdate: "+url);
                // An update outcome blocks the splash behind a dialog; next__act is not called on
                // this path.
                showUpdateDialog(url);
            }

            @Override
            public void onRedirect(String url) {
                custcoding.mlogger("onRedirect: "+url);
                // A redirect outcome likewise shows a dialog and does not continue to
                // mainActivity.
                showRedirectDialog(url);
            }

            @Override
            public void onReload() {
                // Reload is handled the same as success.
                next__act();
            }

            @Override
            public void onGetExtradata(JSONObject extraJsonObject) {
                // Extra data is only logged, not stored or used.
                custcoding.mlogger("ongetExtradata: "+ extraJsonObject.toString());
            }
        });
    }

    /**
     * Shows a full-width, non-cancelable dialog inviting the user to install the app at url. Back
     * and outside touches cannot close it, and the button does not dismiss it, so the splash never
     * moves on from here.
     */
    public void showRedirectDialog(String url){
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(view);
        TextView update,txt_title,txt_desc;
        update = view.findViewById(R.id.update);
        txt_title = view.findViewById(R.id.txt_title);
        txt_desc = view.findViewById(R.id.txt_decription);


        update.setText("Install Now");
        txt_title.setText("Install our new app now and enjoy");
        // The description stays visible here, unlike in showUpdateDialog.
        txt_desc.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no app able to handle the URL, the exception is swallowed and the click
                // does nothing visible.
                try { Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }catch (android.content.ActivityNotFoundException ex) { }
            }
        });


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // create() is called before show() only on Lollipop and later.
            dialog.create();
        }
        dialog.show();
        Window window = dialog.getWindow();
        // Window size and background are set after show(). The size is full width and content
        // height, and the transparent background leaves only the inflated layout's own background
        // visible.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Same layout and behaviour as showRedirectDialog, but with update wording. The description is
     * emptied and set to GONE, so it takes no space.
     */
    public void showUpdateDialog(String url){
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(view);
        TextView update,txt_title,txt_desc;
        update = view.findViewById(R.id.update);
        txt_title = view.findViewById(R.id.txt_title);
        txt_desc = view.findViewById(R.id.txt_decription);


        update.setText("Update Now");
        txt_title.setText("Update our new app now and enjoy");
        txt_desc.setText("");
        txt_desc.setVisibility(View.GONE);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try { Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }catch (android.content.ActivityNotFoundException ex) { }
            }
        });


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Reads versionCode of this package from the PackageManager. Returns 0 if the package lookup
     * throws NameNotFoundException.
     */
    public int getCurrentVersionCode() {
        PackageManager packageManager = getPackageManager();
        int currentVersionCode = 0;
        try {
            currentVersionCode = packageManager.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return currentVersionCode;
    }
}
