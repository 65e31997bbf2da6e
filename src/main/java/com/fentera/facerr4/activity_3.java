/*
 * Shows a native ad in native_container and a next button that follows the same click rule as
 * activity_2. Here guide_list is the direct destination, and adsPack.to__guide is passed to
 * activity_code beforehand. Offline, a click only vibrates, calls activity_code and shows a toast.
 */
package com.fentera.facerr4;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.fentera.facerr4.ads.adsPack;
import com.fentera.facerr4.guides.guide_list;
import com.fentera.facerr4.others.ConstantFile;
import com.fentera.facerr4.others.custcoding;
import com.pesonal.adsdk.AppManage;

public class activity_3 extends Activity {

    Button buttonnext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__3);

        buttonnext=findViewById(R.id.btnnext_p2);
        // Requests a native ad using the AdMob and Facebook native ids defined in AppManage.
        AppManage.getInstance(this).showNative(findViewById(R.id.native_container), AppManage.ADMOB_N1, AppManage.FACEBOOK_N1);
        buttonnext.setOnClickListener((view)->{
            custcoding.vibrat_launcher(getApplicationContext());
            adsPack.activity_code(activity_3.this,adsPack.to__guide);

            if(custcoding.Network_Checker(getApplicationContext())){
                // With intClicks of 1, each online click shows an interstitial and leaves clickNot
                // unchanged.
                if(mainActivity.intClicks==1) {
                    overridePendingTransition(R.anim.face_in,R.anim.face_out);
                    AppManage.getInstance(activity_3.this).showInterstitialAd(activity_3.this, new AppManage.MyCallback() {
                        @Override
                        public void callbackCall() {
                            adsPack.gotoNextActivity(activity_3.this);

                        }
                    }, "", AppManage.app_mainClickCntSwAd);
                }
                else{
                    // clickNot is the same static counter activity_2 advances, so direct openings
                    // across both screens count toward one threshold against intClicks.
                    if(ConstantFile.clickNot<=mainActivity.intClicks){
                        ConstantFile.clickNot=ConstantFile.clickNot+1;
                        startActivity(new Intent(getApplicationContext(),guide_list.class));
                        overridePendingTransition(R.anim.face_in,R.anim.face_out);
                    }
                    else{
                        // Resets the shared counter before the ad, so the next clicks on either
                        // screen start a new run of direct navigation.
                        ConstantFile.clickNot=ConstantFile.clickNotx;
                        overridePendingTransition(R.anim.face_in,R.anim.face_out);
                        AppManage.getInstance(activity_3.this).showInterstitialAd(activity_3.this, new AppManage.MyCallback() {
                            @Override
                            public void callbackCall() {
                                adsPack.gotoNextActivity(activity_3.this);

                            }
                        }, "", AppManage.app_mainClickCntSwAd);
                    }

                }

            }
            else{
                Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_SHORT).show();
            }
        });
    }

}
