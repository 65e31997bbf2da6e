/*
 * Shows a guide step built from the step-4 SharedPreferences keys: three text blocks, two remote
 * images and a native ad. Control runs from onCreate through id__list and button__click, and then,
 * only when online, through setText, empty_checker and the image chain. load_image_1 always passes
 * control to load_image_2, whether its request is skipped, fails or succeeds, so the images load
 * one at a time. The Next handler advances toward page5, choosing between a direct start and an
 * interstitial by reading mainActivity.intClicks and updating the static ConstantFile.clickNot
 * counter that page3 also uses.
 */
package com.fentera.facerr4.guides;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fentera.facerr4.R;
import com.fentera.facerr4.ads.adsPack;
import com.fentera.facerr4.mainActivity;
import com.fentera.facerr4.others.ConstantFile;
import com.fentera.facerr4.others.custcoding;
import com.fentera.facerr4.others.newdata;
import com.pesonal.adsdk.AppManage;

public class page4 extends AppCompatActivity {
    /**
     * Assigned by id__list; any use before that call would hit null references.
     */
    TextView text1,text2,text3;
    ImageView imageview1,imageview2;
    Button btnback,btnnext;

    /**
     * Strings for this step: "" hides the slot, and an absent key gives "default", which is
     * displayed or handed to Glide unchanged.
     */
    String txt_1,img_1;
    String txt_2,img_2;
    String txt_3;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page_1 layout is shared with page3, so the ids in id__list must exist in it.
        setContentView(R.layout.page_1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Guarded because getSupportActionBar may return null; the up arrow is handled as
        // android.R.id.home in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        final SharedPreferences shared_pref = getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        txt_1 = shared_pref.getString(newdata.string_4_textA,"default");
        img_1 = shared_pref.getString(newdata.string_4_imgA,"default");
        txt_2 = shared_pref.getString(newdata.string_4_textB,"default");
        img_2 = shared_pref.getString(newdata.string_4_imgB,"default");
        txt_3 = shared_pref.getString(newdata.string_4_textC,"default");

        // The step-5 first text decides only whether Next is shown: "" hides it, while a missing
        // key returns "default" and keeps it visible.
        String txtnext = shared_pref.getString(newdata.string_5_textA,"default");


        // Assigns every view field, so it has to run before button__click and any setText or
        // visibility call.
        id__list();

        // Wired before the network check, so both buttons work offline; Next runs its own check
        // when pressed.
        button__click();

        if (txtnext.equals("")){

            btnnext.setVisibility(View.GONE);
        }


        // Offline, nothing is loaded and the texts keep their layout values; a toast is the only
        // feedback.
        if (custcoding.Network_Checker(getApplicationContext())) {

            text1.setText(txt_1);
            text2.setText(txt_2);
            text3.setText(txt_3);

            // Hides "" slots after the texts are set and before the image requests begin.
            empty_checker();
            // load_image_2 is triggered from within this chain, never directly from onCreate.
            load_image_1();

            ViewGroup adContainer = findViewById(R.id.native_container); // Add Native Ads
            AppManage.getInstance(this).showNative(adContainer, AppManage.ADMOB_N1, AppManage.FACEBOOK_N1);

        } else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }
    }

    private void button__click() {

        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custcoding.vibrat_launcher(getApplicationContext());
                // Closing first lets the following overridePendingTransition animate this
                // activity's exit.
                finish();
                overridePendingTransition(R.anim.face_in,R.anim.face_out);
            }
        });
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custcoding.vibrat_launcher(getApplicationContext());
                // Runs with to__page5 on each click, ahead of and independent from the network
                // check.
                adsPack.activity_code(page4.this, adsPack.to__page5);
                if (custcoding.Network_Checker(getApplicationContext())) {

                    // An intClicks of 1 sends every click through the interstitial, whose callback
                    // calls adsPack.gotoNextActivity rather than starting page5 here.
                    if (mainActivity.intClicks == 1) {
                        overridePendingTransition(R.anim.face_in, R.anim.face_out);
                        AppManage.getInstance(page4.this).showInterstitialAd(page4.this, new AppManage.MyCallback() {
                            public void callbackCall() {
                                adsPack.gotoNextActivity(page4.this);
                            }
                        }, "", AppManage.app_mainClickCntSwAd);
                    } else {
                        // Shares the static counter with page3. Example with intClicks 2: clickNot
                        // 1 becomes 2 and page5 opens; 2 becomes 3 and page5 opens; 3 exceeds 2,
                        // so it resets and the ad shows.
                        if (ConstantFile.clickNot <= mainActivity.intClicks) {
                            ConstantFile.clickNot++;
                            startActivity(new Intent(getApplicationContext(), page5.class));
                            overridePendingTransition(R.anim.face_in, R.anim.face_out);
                        } else {
                            // The reset happens before the ad, so the following direct openings
                            // count up again from clickNotx.
                            ConstantFile.clickNot = ConstantFile.clickNotx;
                            overridePendingTransition(R.anim.face_in,R.anim.face_out);
                            AppManage.getInstance(page4.this).showInterstitialAd(page4.this, new AppManage.MyCallback() {
                                public void callbackCall() {
                                    adsPack.gotoNextActivity(page4.this);
                                }
                            }, "", AppManage.app_mainClickCntSwAd);
                        }
                    }

                }else {
                    Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Only an exact empty string hides a view, and nothing later makes a hidden view visible
     * again.
     */
    private void empty_checker() {
        if (txt_1.equals("")) {
            text1.setVisibility(View.GONE);
        }
        if (txt_2.equals("")) {
            text2.setVisibility(View.GONE);
        }
        if (txt_3.equals("")) {
            text3.setVisibility(View.GONE);
        }
        if (img_1.equals("")) {
            imageview1.setVisibility(View.GONE);
        }
        if (img_2.equals("")) {
            imageview2.setVisibility(View.GONE);
        }
    }

    private void id__list() {
        text1 = findViewById(R.id.txt1);
        text2 = findViewById(R.id.txt2);
        text3 = findViewById(R.id.txt3);
        imageview1 = findViewById(R.id.img1);
        imageview2 = findViewById(R.id.img2);


        btnback = findViewById(R.id.btn_back);
        btnnext = findViewById(R.id.btn_next);
    }
    /**
     * The launcher icon serves as placeholder and error image; DiskCacheStrategy.ALL keeps both
     * source and decoded data in the disk cache.
     */
    private void load_image_1() {
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // With no first image, the chain jumps straight to load_image_2 so the second image is not
        // lost.
        if (!img_1.equals("")) {
            Glide.with(this)
                    .asBitmap()
                    .load(img_1)
                    .apply(requestOptions)
                    .addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                            // Hiding the slot removes the error drawable from view, and continuing
                            // the chain keeps the second image loading.
                            imageview1.setVisibility(View.GONE);
                            load_image_2();

                            // false keeps Glide's normal failure handling.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                            // Starting the second load only after the first finishes serialises
                            // the two requests.
                            load_image_2();
                            return false;
                        }
                    })
                    .into(imageview1);
        } else {
            load_image_2();
        }
    }
    /**
     * End of the chain: nothing follows it, and an empty img_2 leaves the slot as empty_checker
     * set it.
     */
    private void load_image_2() {
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (!img_2.equals("")) {
            Glide.with(this)
                    .asBitmap()
                    .load(img_2)
                    .apply(requestOptions)
                    .addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                            imageview2.setVisibility(View.GONE);

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                            // false lets Glide itself set the loaded bitmap on imageview2.
                            return false;
                        }
                    })
                    .into(imageview2);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // for the action bar
        getMenuInflater().inflate(R.menu.d_menu, menu);
        // true shows the d_menu items in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // After finish the method keeps going, so the reloader test and the super call still run
        // for the home item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Opens the developer screen and consumes the event, leaving this page on the back stack.
        if (id == R.id.reloader) {
            custcoding.vibrat_launcher(getApplicationContext());
            startActivity(new Intent(getApplicationContext(), developer.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
