/*
 * Static helpers for activities: a short vibration for taps, a connectivity check, a store-page
 * opener and two rating dialogs built from the rateus layout. Both dialogs keep the chosen star
 * count as the string "MyReview" in the shared_pref_file_rate preferences, writing "yes" for four
 * or five stars and "no" for one to three. The send button then reads it back, and only "yes"
 * opens the store page through rateLink, which checks the network first. rateDialog can be
 * dismissed and its cancel button ends the process, while custom_rate can only be closed with its
 * buttons and its cancel closes just the dialog.
 */
package com.fentera.facerr4.others;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fentera.facerr4.R;

public class custcoding {




    /**
     * Vibrates once for 40 ms and does nothing on devices that report no vibrator; from API 26 the
     * duration is wrapped in a one-shot VibrationEffect at default amplitude.
     */
    public static void vibrat_launcher(Context cnt) {
        Vibrator v = (Vibrator) cnt.getSystemService(Context.VIBRATOR_SERVICE);
        if(v.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(40); // Vibrate method for below API Level 26
            }

        }

    }


    /**
     * Opens this app's store listing by its package name. The market: scheme is tried first; if no
     * activity handles it, the ActivityNotFoundException is caught and the same listing is opened
     * as a web URL. When offline, only a toast is shown.
     */
    public static void rateLink(Activity act){
        final String pk = act.getPackageName();
        if (custcoding.Network_Checker(act)){
        try {
            act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pk)));
        } catch (ActivityNotFoundException anfe) {
            act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pk)));
        }  }
        else {
            Toast.makeText(act, "No Internet", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Returns true when any entry whose type name is WIFI or MOBILE, ignoring case, reports
     * isConnected. Other network types are not counted, and an empty array gives false.
     */
    public static boolean Network_Checker(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        NetworkInfo[] info = cm.getAllNetworkInfo();
        // wifi and mobile only ever hold 0 or 1 and act as flags for WIFI and MOBILE.
        int wifi = 0;
        int mobile = 0;
        for(NetworkInfo network : info)
        {
            if (network.getTypeName().equalsIgnoreCase("WIFI")) {
                if (network.isConnected()) { wifi = 1; }  }
            if (network.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (network.isConnected()) { mobile = 1; } } }
        // Either flag is enough; the loop has no early exit, so every entry is checked before this
        // test.
        if (wifi != 0 || mobile != 0) { connected = true; }
        return connected;
    }


    /**
     * Logs m at error level under the tag "xdxd_", with a leading space added.
     */
    public static void mlogger(String m){Log.e("xdxd_", " "+m); }// to view logcat




    /**
     * Shows the dismissible rating dialog.
     */
    public static void rateDialog(Activity cnt){


        // Inflated with a null parent, so the root's layout params are not applied and the dialog
        // supplies the frame.
        final View vs = LayoutInflater.from(cnt).inflate(R.layout.rateus, null);
        // The theme is set on the activity before the builder is created, because the builder
        // resolves its dialog style from the context's theme.
        cnt.setTheme(R.style.AppTheme);
        AlertDialog.Builder bld = new  AlertDialog.Builder(cnt);
        bld.setView(vs);
        bld.setCancelable(true);
        final AlertDialog alt = bld.create();

        // The window attributes are edited after show(), once the dialog's window is set up: they
        // are copied, centred and written back, and the transparent background removes the default
        // panel behind the custom view.
        alt.show();
        final WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(alt.getWindow().getAttributes());
        wmlp.gravity = Gravity.CENTER;
        alt.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alt.getWindow().setAttributes(wmlp);

        // Rating state lives in its own preferences file, apart from
        // ConstantFile.shared_pref_file_name, and every star listener reuses this one editor.
        SharedPreferences sharedPref1 = cnt.getSharedPreferences("shared_pref_file_rate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref1.edit();

        final Button rate_bcancel = vs.findViewById(R.id.rate_bcancel);
        final Button rate_send = vs.findViewById(R.id.rate_send);
        ImageView star1 = vs.findViewById(R.id.star1);
        ImageView star2 = vs.findViewById(R.id.star2);
        ImageView star3 = vs.findViewById(R.id.star3);
        ImageView star4 = vs.findViewById(R.id.star4);
        ImageView star5 = vs.findViewById(R.id.star5);

        // The dialog opens at four of five stars and writes the matching "yes" at once, so
        // pressing send without touching a star opens the store page.
        star1.setImageResource(R.drawable.ic_stars_red);
        star2.setImageResource(R.drawable.ic_stars_red);
        star3.setImageResource(R.drawable.ic_stars_red);
        star4.setImageResource(R.drawable.ic_stars_red);
        star5.setImageResource(R.drawable.ic_stars_white);
        editor.putString("MyReview","yes");
        editor.apply();




        // Each star turns itself and every star before it red and the rest white. For example,
        // star3 shows three red and two white stars and stores "no".
        star1.setOnClickListener(v -> {
            vibrat_launcher(cnt);
            star1.setImageResource(R.drawable.ic_stars_red);
            star2.setImageResource(R.drawable.ic_stars_white);
            star3.setImageResource(R.drawable.ic_stars_white);
            star4.setImageResource(R.drawable.ic_stars_white);
            star5.setImageResource(R.drawable.ic_stars_white);
            editor.putString("MyReview","no");
            editor.apply();
        });


        star2.setOnClickListener(v -> {
            vibrat_launcher(cnt);
            star1.setImageResource(R.drawable.ic_stars_red);
            star2.setImageResource(R.drawable.ic_stars_red);
            star3.setImageResource(R.drawable.ic_stars_white);
            star4.setImageResource(R.drawable.ic_stars_white);
            star5.setImageResource(R.drawable.ic_stars_white);
            editor.putString("MyReview","no");
            editor.apply();
        });




        star3.setOnClickListener(v -> {
            vibrat_launcher(cnt);
            star1.setImageResource(R.drawable.ic_stars_red);
            star2.setImageResource(R.drawable.ic_stars_red);
            star3.setImageResource(R.drawable.ic_stars_red);
            star4.setImageResource(R.drawable.ic_stars_white);
            star5.setImageResource(R.drawable.ic_stars_white);
            editor.putString("MyReview","no");
            editor.apply();
        });




        // Four stars is the lowest count stored as "yes".
        star4.setOnClickListener(v -> {
            vibrat_launcher(cnt);
            star1.setImageResource(R.drawable.ic_stars_red);
            star2.setImageResource(R.drawable.ic_stars_red);
            star3.setImageResource(R.drawable.ic_stars_red);
            star4.setImageResource(R.drawable.ic_stars_red);
            star5.setImageResource(R.drawable.ic_stars_white);
            editor.putString("MyReview","yes");
            editor.apply();
        });




        star5.setOnClickListener(v -> {
            vibrat_launcher(cnt);
            star1.setImageResource(R.drawable.ic_stars_red);
            star2.setImageResource(R.drawable.ic_stars_red);
            star3.setImageResource(R.drawable.ic_stars_red);
            star4.setImageResource(R.drawable.ic_stars_red);
            star5.setImageResource(R.drawable.ic_stars_red);
            editor.putString("MyReview","yes");
            editor.apply();
        });




        // Cancel closes the dialog, finishes the activity and then ends the app process with
        // System.exit(0).
        rate_bcancel.setOnClickListener( v -> {
            vibrat_launcher(cnt);
            alt.cancel();
            cnt.finish();
            System.exit(0);
        });





        // The choice is read back from preferences rather than kept in a variable; apply() has
        // already updated the in-memory values, so the latest tap is seen. The default "no" is
        // used only if the key is missing; "yes" goes to rateLink, and any other value shows a
        // thank-you toast.
        rate_send.setOnClickListener( v -> {
            vibrat_launcher(cnt);
            String review = sharedPref1.getString("MyReview", "no");

            if (review.equals("yes")) {
                rateLink(cnt);
                alt.cancel();
            }  else {
                alt.cancel();
                Toast.makeText(cnt, "Thank You", Toast.LENGTH_SHORT).show();
            }
        });


    }






    /**
     * Same star dialog as rateDialog, with two differences: back presses and outside taps cannot
     * dismiss it, and its cancel button only closes the dialog, leaving the activity and process
     * running.
     */
    public static void custom_rate(Activity cnt){
        final View vs = LayoutInflater.from(cnt).inflate(R.layout.rateus, null);
        cnt.setTheme(R.style.AppTheme);
        AlertDialog.Builder bld = new  AlertDialog.Builder(cnt);
        bld.setView(vs);
        bld.setCancelable(false);
        final AlertDialog alt = bld.create();

        alt.show();
        final WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(alt.getWindow().getAttributes());
        wmlp.gravity = Gravity.CENTER;
        alt.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alt.getWindow().setAttributes(wmlp);


        SharedPreferences sharedPref1 = cnt.getSharedPreferences("shared_pref_file_rate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref1.edit();

        final Button rate_bcancel = vs.findViewById(R.id.rate_bcancel);
        final Button rate_send = vs.findViewById(R.id.rate_send);
        ImageView star1 = vs.findViewById(R.id.star1);
        ImageView star2 = vs.findViewById(R.id.star2);
        ImageView star3 = vs.findViewById(R.id.star3);
        ImageView star4 = vs.findViewById(R.id.star4);
        ImageView star5 = vs.findViewById(R.id.star5);

        star1.setImageResource(R.drawable.ic_stars_red);
        star2.setImageResource(R.drawable.ic_stars_red);
        star3.setImageResource(R.drawable.ic_stars_red);
        star4.setImageResource(R.drawable.ic_stars_red);
        star5.setImageResource(R.drawable.ic_stars_white);
        // As in rateDialog, the opening four-star state writes "yes" at once, replacing any
        // earlier choice stored in shared_pref_file_rate.
        editor.putString("MyReview","yes");
        editor.apply();


        // The star listeners repeat rateDialog's mapping: one to three stars store "no", and four
        // or five store "yes".
        star1.setOnClickListener(v -> {
            vibrat_launcher(cnt);
            star1.setImageResource(R.drawable.ic_stars_red);
            star2.setImageResource(R.drawable.ic_stars_white);
            star3.setImageResource(R.drawable.ic_stars_white);
            star4.setImageResource(R.drawable.ic_stars_white);
            star5.setImageResource(R.drawable.ic_stars_white);
            editor.putString("MyReview","no");
            editor.apply();
        });


        star2.setOnClickListener(v -> {
            vibrat_launcher(cnt);
            star1.setImageResource(R.drawable.ic_stars_red);
            star2.setImageResource(R.drawable.ic_stars_red);
            star3.setImageResource(R.drawable.ic_stars_white);
            star4.setImageResource(R.drawable.ic_stars_white);
            star5.setImageResource(R.drawable.ic_stars_white);
            editor.putString("MyReview","no");
            editor.apply();
        });




        star3.setOnClickListener(v -> {
            vibrat_launcher(cnt);
            star1.setImageResource(R.drawable.ic_stars_red);
            star2.setImageResource(R.drawable.ic_stars_red);
            star3.setImageResource(R.drawable.ic_stars_red);
            star4.setImageResource(R.drawable.ic_stars_white);
            star5.setImageResource(R.drawable.ic_stars_white);
            editor.putString("MyReview","no");
            editor.apply();
        });




        star4.setOnClickListener(v -> {
            vibrat_launcher(cnt);
            star1.setImageResource(R.drawable.ic_stars_red);
            star2.setImageResource(R.drawable.ic_stars_red);
            star3.setImageResource(R.drawable.ic_stars_red);
            star4.setImageResource(R.drawable.ic_stars_red);
            star5.setImageResource(R.drawable.ic_stars_white);
            editor.putString("MyReview","yes");
            editor.apply();
        });




        star5.setOnClickListener(v -> {
            vibrat_launcher(cnt);
            star1.setImageResource(R.drawable.ic_stars_red);
            star2.setImageResource(R.drawable.ic_stars_red);
            star3.setImageResource(R.drawable.ic_stars_red);
            star4.setImageResource(R.drawable.ic_stars_red);
            star5.setImageResource(R.drawable.ic_stars_red);
            editor.putString("MyReview","yes");
            editor.apply();
        });



        rate_bcancel.setText("Not Now");
        // This dialog's cancel button is relabelled "Not Now" and only closes the dialog.
        rate_bcancel.setOnClickListener( v -> {
            vibrat_launcher(cnt);
            alt.cancel();
        });


        // Send works as in rateDialog: a stored "yes" opens the store page through rateLink,
        // anything else shows a thank-you toast, and the dialog closes in both cases.
        rate_send.setOnClickListener( v -> {
            vibrat_launcher(cnt);
            String review = sharedPref1.getString("MyReview", "no");

            if (review.equals("yes")) {
                rateLink(cnt);
                alt.cancel();
            }  else {
                alt.cancel();
                Toast.makeText(cnt, "Thank You", Toast.LENGTH_SHORT).show();
            }
        });



    }



}
