/*
 * Shows one guide step: up to three text blocks and two remote images, read from app-private
 * SharedPreferences under the step-3 keys, with a native ad below them. onCreate reads the
 * strings, binds the views in id__list and wires the buttons in button__click. Only when the
 * network check passes does it fill the texts, hide empty slots and start the image chain. The two
 * images load one after the other, because load_image_1 hands off to load_image_2 whether its own
 * request succeeds, fails or is skipped. Next moves on toward page4, either directly or through an
 * interstitial, chosen by click counters kept in static fields of mainActivity and ConstantFile.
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

public class page3 extends AppCompatActivity {
    /**
     * View references assigned in id__list; they stay null until that call, so every method that
     * touches them must run after it.
     */
    TextView text1,text2,text3;
    ImageView imageview1,imageview2;
    Button btnback,btnnext;

    /**
     * Preference values for this step: an empty string hides the matching view, while a missing
     * key yields "default", which is shown or loaded as it is.
     */
    String txt_1,img_1;
    String txt_2,img_2;
    String txt_3;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // page4 inflates the same page_1 layout, so both depend on the ids looked up in id__list.
        setContentView(R.layout.page_1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, hence the guard; the up arrow it enables arrives in
        // onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        final SharedPreferences shared_pref = getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        txt_1 = shared_pref.getString(newdata.string_3_textA,"default");
        img_1 = shared_pref.getString(newdata.string_3_imgA,"default");
        txt_2 = shared_pref.getString(newdata.string_3_textB,"default");
        img_2 = shared_pref.getString(newdata.string_3_imgB,"default");
        txt_3 = shared_pref.getString(newdata.string_3_textC,"default");

        // The first text of step 4 is read only to decide whether a next page exists: "" hides
        // Next, but a missing key returns "default" and leaves Next visible.
        String txtnext = shared_pref.getString(newdata.string_4_textA,"default");


        // Must come before button__click and before any view access, since it assigns the fields
        // those use.
        id__list();

        // Listeners are attached before the network check, so Back and Next respond even offline;
        // Next repeats the check on its own.
        button__click();

        if (txtnext.equals("")){

            btnnext.setVisibility(View.GONE);
        }


        // When offline, the text views keep whatever the layout holds, no image or ad is
        // requested, and only a toast is shown.
        if (custcoding.Network_Checker(getApplicationContext())) {

            text1.setText(txt_1);
            text2.setText(txt_2);
            text3.setText(txt_3);

            // Runs after setText, and before any image request starts, so slots holding "" are
            // hidden.
            empty_checker();
            // Starts the sequential image chain; load_image_2 is reached from inside it and is not
            // called separately here.
            load_image_1();

            ViewGroup adContainer = findViewById(R.id.native_container); // Add Native Ads
            AppManage.getInstance(this).showNative(adContainer, AppManage.ADMOB_N1, AppManage.FACEBOOK_N1);

        } else{
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }
    }

    private void button__click() {

        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custcoding.vibrat_launcher(getApplicationContext());
                // finish comes first so that the transition set next applies to this activity
                // closing.
                finish();
                overridePendingTransition(R.anim.face_in,R.anim.face_out);
            }
        });
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custcoding.vibrat_launcher(getApplicationContext());
                // Called with to__page4 on every click, before the network check, whether or not
                // the device is online.
                adsPack.activity_code(page3.this, adsPack.to__page4);
                if (custcoding.Network_Checker(getApplicationContext())) {

                    // With intClicks at 1, every click goes through the interstitial, and its
                    // callback calls adsPack.gotoNextActivity instead of starting page4 here.
                    if (mainActivity.intClicks == 1) {
                        overridePendingTransition(R.anim.face_in, R.anim.face_out);
                        AppManage.getInstance(page3.this).showInterstitialAd(page3.this, new AppManage.MyCallback() {
                            public void callbackCall() {
                                adsPack.gotoNextActivity(page3.this);
                            }
                        }, "", AppManage.app_mainClickCntSwAd);
                    } else {
                        // clickNot counts direct openings and is static, so page4 advances the
                        // same count. Example with intClicks 3: clickNot 2 becomes 3 and page4
                        // opens; 3 becomes 4 and page4 opens; 4 exceeds 3, so it resets and the
                        // interstitial shows.
                        if (ConstantFile.clickNot <= mainActivity.intClicks) {
                            ConstantFile.clickNot++;
                            startActivity(new Intent(getApplicationContext(), page4.class));
                            overridePendingTransition(R.anim.face_in, R.anim.face_out);
                        } else {
                            // Resetting to clickNotx before the ad makes the next round of direct
                            // openings start from that value.
                            ConstantFile.clickNot = ConstantFile.clickNotx;
                            overridePendingTransition(R.anim.face_in,R.anim.face_out);
                            AppManage.getInstance(page3.this).showInterstitialAd(page3.this, new AppManage.MyCallback() {
                                public void callbackCall() {
                                    adsPack.gotoNextActivity(page3.this);
                                };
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
     * Hides a view only when its value is exactly "", so whitespace or "default" stays visible;
     * nothing later sets these views back to VISIBLE.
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
     * Uses the launcher icon as both placeholder and error image, and DiskCacheStrategy.ALL caches
     * both the source and the decoded result on disk.
     */
    private void load_image_1() {
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // An empty img_1 skips this request and goes straight to the second image, so img_2 still
        // loads.
        if (!img_1.equals("")) {
            Glide.with(this)
                    .asBitmap()
                    .load(img_1)
                    .apply(requestOptions)
                    .addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                            // The failed slot is hidden, so the error drawable is not seen, and
                            // the chain continues so one bad image does not block the other.
                            imageview1.setVisibility(View.GONE);
                            load_image_2();

                            // Returning false leaves Glide's default failure handling in place.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                            // The second request starts only after the first resolves, so the two
                            // downloads never overlap.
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
     * Last link of the chain: it starts no further request, and an empty img_2 simply leaves the
     * slot as empty_checker set it.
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

                            // Returning false lets Glide place the bitmap into imageview2 itself.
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
        // Returning true makes the inflated d_menu appear in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home finishes the activity but does not return, so control still passes the reloader
        // check and reaches super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The reloader item opens the developer screen and consumes the event; this activity stays
        // on the back stack.
        if (id == R.id.reloader) {
            custcoding.vibrat_launcher(getApplicationContext());
            startActivity(new Intent(getApplicationContext(), developer.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
