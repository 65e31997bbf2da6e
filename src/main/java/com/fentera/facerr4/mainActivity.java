/*
 * Main menu reached from the splash, with next, privacy-policy and rate buttons. onCreate reads
 * the ads counter that the splash stored in shared preferences into the static intClicks. When
 * online, it also preloads an interstitial and fills the native ad container. The next button
 * combines intClicks with the static ConstantFile.clickNot to choose between opening activity_2
 * directly and showing an interstitial first.
 */
package com.fentera.facerr4;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.fentera.facerr4.ads.adsPack;
import com.fentera.facerr4.others.ConstantFile;
import com.fentera.facerr4.others.Edit_file;
import com.fentera.facerr4.others.custcoding;
import com.pesonal.adsdk.AppManage;

public class mainActivity extends Activity {

    Button buttonnext;
    Button buttonprivacy;
    Button buttonrate;
    /**
     * Static, so every instance shares it; it is reassigned on each onCreate.
     */
    static String countClicks;
    /**
     * Parsed ads counter that drives the next-button branching; public and static, so other
     * classes can read it.
     */
    public static int intClicks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__1);
        SharedPreferences pref = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        // Falls back to "2" when the splash never stored the key. The stored text must be a
        // decimal integer, or parseInt throws NumberFormatException and onCreate fails.
        countClicks  = pref.getString(ConstantFile.string_adsCounter,"2");
        intClicks = Integer.parseInt(countClicks);

        buttonnext = findViewById(R.id.btnnext);
        buttonprivacy = findViewById(R.id.btnprivacy);
        buttonrate = findViewById(R.id.btnrate);

        if (custcoding.Network_Checker(getApplicationContext())){
            ViewGroup viewGroup = findViewById(R.id.native_container);
            initialize_splash();

            // The interstitial is loaded ahead of time so that next-button clicks can show it.
            AppManage.getInstance(this).loadInterstitialAd(this,AppManage.ADMOB_I1,AppManage.FACEBOOK_I1);

            AppManage.getInstance(this)
                    .showNative(viewGroup,AppManage.ADMOB_N1,AppManage.FACEBOOK_N1);

        }else{
            Toast.makeText(this, "No Internet", Toast.LENGTH_LONG).show();
        }

        button_clicker();
    }

    private void button_clicker() {
        // Branches on intClicks and ConstantFile.clickNot, which is static and so persists across
        // menu visits for the life of the process.
        buttonnext.setOnClickListener(view -> {
            custcoding.vibrat_launcher(getApplicationContext());
            // Called on every click, before the network check.
            adsPack.activity_code(this, adsPack.to__activity_2);
            if (custcoding.Network_Checker(getApplicationContext())){
                // A counter of 1 shows an interstitial on every online click.
                if(intClicks == 1){
                    overridePendingTransition(R.anim.face_in, R.anim.face_out);
                    AppManage.getInstance(this).showInterstitialAd(this, new AppManage.MyCallback() {
                        @Override
                        public void callbackCall() {
                            adsPack.gotoNextActivity(mainActivity.this);
                        }
                    },"",AppManage.app_mainClickCntSwAd);
                }
                else if ( ConstantFile.clickNot <= intClicks ){
                    ConstantFile.clickNot = ConstantFile.clickNot + 1;
                    startActivity(new Intent(getApplicationContext(), activity_2.class));
                    overridePendingTransition(R.anim.face_in, R.anim.face_out);

                }else{
                    // Resets the counter to ConstantFile.clickNotx, so the direct-open cycle
                    // starts again after this ad.
                    ConstantFile.clickNot = ConstantFile.clickNotx;
                    overridePendingTransition(R.anim.face_in, R.anim.face_out);
                    AppManage.getInstance(this).showInterstitialAd(this, new AppManage.MyCallback() {
                        @Override
                        public void callbackCall() {
                            adsPack.gotoNextActivity(mainActivity.this);
                        }
                    },"",AppManage.app_mainClickCntSwAd);
                }
            }else{
                // Offline, the click only shows a toast and nothing opens.
                Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
            }
        });

        buttonprivacy.setOnClickListener(view -> {
            custcoding.vibrat_launcher(getApplicationContext());
            startActivity(new Intent(getApplicationContext(), my_policy.class));
        });
        buttonrate.setOnClickListener(view -> {
            custcoding.vibrat_launcher(getApplicationContext());
            custcoding.custom_rate(mainActivity.this);
        });
    }

    private void initialize_splash() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {

        }, Edit_file.menu_screen_loading);
    }

    @Override
    public void onBackPressed() {
       // Back never closes the menu directly; it shows the rating dialog instead.
       custcoding.rateDialog(this);
    }
}
