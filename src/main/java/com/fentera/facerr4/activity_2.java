/*
 * Reads four strings from private shared preferences (a name, an icon, a package and an image),
 * shows the name and loads the icon and then the image with Glide, chaining the second load from
 * the first one's listener. The next button vibrates and calls adsPack.activity_code. When
 * Network_Checker reports a connection, it then either shows an interstitial whose callback calls
 * adsPack.gotoNextActivity or opens activity_3 directly, depending on mainActivity.intClicks and
 * the static counter ConstantFile.clickNot. Tapping the second image opens the stored package in
 * the store app, falling back to the Play Store web page.
 */
package com.fentera.facerr4;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fentera.facerr4.ads.adsPack;
import com.fentera.facerr4.others.ConstantFile;
import com.fentera.facerr4.others.custcoding;
import com.pesonal.adsdk.AppManage;

public class activity_2 extends Activity {

    /**
     * Filled once in onCreate from preferences and read later by the image loads and the store
     * click handler.
     */
    String appName,appIcon,appPkg,appImage;
    ImageView imageView1,imageView2;
    TextView textView;
    Button buttonnext;

    /**
     * Shared by both Glide requests: the launcher icon shows while loading and on error, and
     * DiskCacheStrategy.ALL caches both source and transformed data on disk.
     */
    RequestOptions reqopt;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__2);

        //shared preffence for custom data.......
        SharedPreferences sharedPreferences=getSharedPreferences(ConstantFile.shared_pref_file_name,MODE_PRIVATE);
        // Each missing key yields the literal "default", which then becomes the title text or the
        // Glide model.
        appName=sharedPreferences.getString(ConstantFile.string_custom_name,"default");
        appIcon=sharedPreferences.getString(ConstantFile.string_custom_icon,"default");
        appPkg=sharedPreferences.getString(ConstantFile.string_custom_pkg,"default");
        appImage=sharedPreferences.getString(ConstantFile.string_custom_image,"default");

        imageView1=findViewById(R.id.img1_p1);
        imageView2=findViewById(R.id.img2_p1);
        textView=findViewById(R.id.title_p1);
        buttonnext=findViewById(R.id.btnnext_p1);

        textView.setText(appName);

        ///////////////   G L I DE
        reqopt=new RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Starts the image chain; image__2 is started from image__1's listener rather than here.
        image__1();

        buttonnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custcoding.vibrat_launcher(getApplicationContext());
                // Called before the network check, so it runs even when the device is offline.
                adsPack.activity_code(activity_2.this,adsPack.to__activity_3);

                if(custcoding.Network_Checker(getApplicationContext())){
                    // When intClicks is 1, every online click shows an interstitial, and clickNot
                    // is neither read nor changed.
                    if(mainActivity.intClicks==1) {
                        overridePendingTransition(R.anim.face_in,R.anim.face_out);
                        AppManage.getInstance(activity_2.this).showInterstitialAd(activity_2.this, new AppManage.MyCallback() {
                            @Override
                            public void callbackCall() {
                                // Navigation after the ad is left to adsPack.gotoNextActivity, run
                                // when the ad flow calls back.
                                adsPack.gotoNextActivity(activity_2.this);

                            }
                        }, "", AppManage.app_mainClickCntSwAd);
                    }
                    else{
                        // Example with intClicks 3 and clickNot 2: 2<=3, so activity_3 opens
                        // directly and clickNot becomes 3; next click 3<=3 opens it again and
                        // makes it 4; the next click finds 4>3, resets the counter and shows the
                        // ad.
                        if(ConstantFile.clickNot<=mainActivity.intClicks){
                            // clickNot is static and activity_3 applies the same rule to it, so
                            // clicks on both screens advance one shared count.
                            ConstantFile.clickNot=ConstantFile.clickNot+1;                            startActivity(new Intent(getApplicationContext(),activity_3.class));
                            overridePendingTransition(R.anim.face_in,R.anim.face_out);
                        }
                        else{
                            // The counter is reset to clickNotx before the ad is requested,
                            // starting a new run of direct clicks.
                            ConstantFile.clickNot=ConstantFile.clickNotx;
                            overridePendingTransition(R.anim.face_in,R.anim.face_out);
                            AppManage.getInstance(activity_2.this).showInterstitialAd(activity_2.this, new AppManage.MyCallback() {
                                @Override
                                public void callbackCall() {
                                    adsPack.gotoNextActivity(activity_2.this);

                                }
                            }, "", AppManage.app_mainClickCntSwAd);
                        }
                    }

                }
                else{
                    Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_SHORT).show();
                }
            }
        });

        imageView2.setOnClickListener((view)->{
            custcoding.vibrat_launcher(getApplicationContext());
            if(custcoding.Network_Checker(getApplicationContext())){
                try {

                    // A market: link is handled by an installed store app; when none exists,
                    // ActivityNotFoundException leads to the web URL for the same package.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ appPkg)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPkg)));
                }
            }
            else{
                Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Loads appIcon into imageView1; both failure and success start image__2, so the second image
     * loads whatever the first outcome is. Returning false lets Glide still set the result or the
     * error drawable on the view.
     */
    private void image__1() {
        Glide.with(this)
                .asBitmap()
                .load(appIcon)
                .apply(reqopt)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        image__2( );
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        image__2( );

                        return false;
                    }
                }).into(imageView1);
    }

    /**
     * Loads appImage into imageView2; both callbacks return false so Glide updates the view
     * normally, and no further step follows.
     */
    private void image__2() {
        Glide.with(this)
                .asBitmap()
                .load(appImage)
                .apply(reqopt)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                        return false;
                    }
                }).into(imageView2);
    }


}
