/*
 * Remembers which screen to open once an ad has finished, and opens it later. activity_code saves
 * a target code under one fixed key in a private preferences file. gotoNextActivity reads that
 * code back, shows a "Loading..." toast and, 300 ms later, starts the activity whose constant
 * equals the code. A caller must store the code before the ad path reaches gotoNextActivity.
 * Otherwise the code left by an earlier call is used, or "default" if none was ever saved, and
 * "default" matches no target.
 */
package com.fentera.facerr4.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fentera.facerr4.activity_2;
import com.fentera.facerr4.activity_3;
import com.fentera.facerr4.guides.guide_list;
import com.fentera.facerr4.guides.page1;
import com.fentera.facerr4.guides.page2;
import com.fentera.facerr4.guides.page3;
import com.fentera.facerr4.guides.page4;
import com.fentera.facerr4.guides.page5;
import com.fentera.facerr4.guides.page6;
import com.fentera.facerr4.guides.page7;

public class adsPack {

    // Codes naming the screen to open after an ad
    public static String to__activity_2 = "to__activity_2__";
    public static String to__activity_3 = "to__activity_3__";
    public static String to__guide = "to_guide__";
    public static String to__page1 = "to__page1__";
    public static String to__page2 = "to__page2__";
    public static String to__page3 = "to__page3__";
    public static String to__page4 = "to__page4__";
    public static String to__page5 = "to__page5__";
    public static String to__page6 = "to__page6__";
    public static String to__page7 = "to__page7__";

    /**
     * Overwrites any code saved earlier. apply writes to disk in the background, but the in-memory
     * preferences change at once, so a later read in the same process already sees the new code.
     */
    public static void activity_code(Activity activity, String code){

        SharedPreferences.Editor editor = activity.getSharedPreferences("shared_pref_file_name", Context.MODE_PRIVATE).edit();
        editor.putString("x_valuex_value" , code );
        editor.apply();
    }

    public static void gotoNextActivity(Activity activity){
        SharedPreferences sharedPreferences = activity.getSharedPreferences("shared_pref_file_name", Context.MODE_PRIVATE);
        // The code is read now, before the delay, so a call to activity_code during the 300 ms
        // wait does not change which screen opens.
        String stringCodeS = sharedPreferences.getString( "x_valuex_value" ,"default");

        Toast.makeText(activity,"Loading...",Toast.LENGTH_SHORT).show();

        // Short delay before opening the stored target screen
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // The comparisons use equals, so only the exact constant strings match. A
                // "default" or unknown value falls through every branch and nothing starts. The
                // stored code is never cleared, so a repeated call opens the same screen again.
                if(stringCodeS.equals(to__activity_2)){
                    activity.startActivity(new Intent(activity, activity_2.class));
                } else if(stringCodeS.equals(to__activity_3)){
                    activity.startActivity(new Intent(activity, activity_3.class));
                } else if(stringCodeS.equals(to__guide)){
                    activity.startActivity(new Intent(activity, guide_list.class));
                } else if(stringCodeS.equals(to__page1)){
                    activity.startActivity(new Intent(activity, page1.class));
                } else if(stringCodeS.equals(to__page2)){
                    activity.startActivity(new Intent(activity, page2.class));
                } else if(stringCodeS.equals(to__page3)){
                    activity.startActivity(new Intent(activity, page3.class));
                } else if(stringCodeS.equals(to__page4)){
                    activity.startActivity(new Intent(activity, page4.class));
                } else if(stringCodeS.equals(to__page5)){
                    activity.startActivity(new Intent(activity, page5.class));
                } else if(stringCodeS.equals(to__page6)){
                    activity.startActivity(new Intent(activity, page6.class));
                } else if(stringCodeS.equals(to__page7)){
                    activity.startActivity(new Intent(activity, page7.class));
                }
        },300);
    }

}
