/*
 * Shows one guide screen built from five strings in the app's shared preferences: up to three
 * paragraphs and two image sources, which Glide loads, plus a native ad. onCreate reads the
 * values, binds the views in id__list and wires the buttons in button__click. Only when the
 * network check passes does it fill the views, hide empty ones and start the image chain, in which
 * load_image_1 hands over to load_image_2. Next opens page6 either directly or after an
 * interstitial, decided by the static counter ConstantFile.clickNot compared with
 * mainActivity.intClicks.
 */
package com.fentera.facerr4.guides;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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

public class page5 extends AppCompatActivity {

Button btnback,btnnext;
TextView text1,text2,text3;
ImageView imageview1,imageview2;

/**
 * Raw preference values. A missing key yields the literal "default", which is not empty, so its
 * view stays visible: the text shows that word and the image slot passes it to Glide as its
 * source.
 */
String txt_1,img_1,txt_2,img_2,txt_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_1);
        Toolbar toolbar = findViewById(R.id.toolbar); setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){ getSupportActionBar().setDisplayHomeAsUpEnabled(true); getSupportActionBar().setDisplayShowHomeEnabled(true); }


        SharedPreferences preferences = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        txt_1 = preferences.getString(newdata.string_5_textA, "default");
        img_1 = preferences.getString(newdata.string_5_imgA, "default");
        txt_2 = preferences.getString(newdata.string_5_textB, "default");
        img_2 = preferences.getString(newdata.string_5_imgB, "default");
        txt_3 = preferences.getString(newdata.string_5_textC, "default");

        // The first text of page 6 decides whether Next appears. Only an empty stored string hides
        // the button; a missing key returns "default" and keeps it.
        String nextpageinvisible = preferences.getString(newdata.string_6_textA, "default");

        // Views must be bound before button__click and the visibility checks below, because both
        // dereference these fields and would throw on null.
        id__list();
        button__click();

        // This runs before the network check, so Next is hidden even when offline.
        if (nextpageinvisible.equals("")){ btnnext.setVisibility(View.GONE); }

        // When offline, the texts keep their layout content, empty_checker and the image chain are
        // skipped, no native ad is requested, and only the toast appears.
        if (custcoding.Network_Checker(getApplicationContext())){
            text1.setText(txt_1);
            text2.setText(txt_2);
            text3.setText(txt_3);
            // Empty views are hidden before the image chain starts. An empty img_1 or img_2 is
            // then skipped by the loaders while its slot is already gone.
            empty_checker();
            load_image_1();

            // Fills native_container with a native ad using the N1 AdMob and Facebook placements.
            // This happens only on the online path.
            AppManage.getInstance(this).showNative(findViewById(R.id.native_container), AppManage.ADMOB_N1, AppManage.FACEBOOK_N1);
        }else { Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show(); }
    }

    private void button__click() {
        // Back needs no network. It closes this screen and plays the face_in/face_out transition.
        btnback.setOnClickListener(view -> { custcoding.vibrat_launcher(getApplicationContext());
            finish();
            overridePendingTransition(R.anim.face_in, R.anim.face_out); });

        btnnext.setOnClickListener(view -> {    custcoding.vibrat_launcher(getApplicationContext());
            // This runs on every Next click with this page's target code, before the network
            // check, so it also runs when the click ends in the No Internet toast.
            adsPack.activity_code(page5.this, adsPack.to__page6);

            if (custcoding.Network_Checker(getApplicationContext())){
                // With intClicks 1, every click shows an interstitial. Otherwise, for example with
                // intClicks 3 and clickNot 2: the click goes straight to page6 and clickNot
                // becomes 3; the next click goes straight again and clickNot becomes 4; the click
                // after that sees 4 > 3, resets clickNot to clickNotx and shows the ad.
                if (mainActivity.intClicks == 1) {
                    overridePendingTransition(R.anim.face_in, R.anim.face_out);
                    AppManage.getInstance(this).showInterstitialAd(this, new AppManage.MyCallback() {
                        @Override
                        public void callbackCall() {
                            // This path does not name page6. After the ad,
                            // adsPack.gotoNextActivity picks the destination.
                            adsPack.gotoNextActivity(page5.this);
                        }
                    }, "", AppManage.app_mainClickCntSwAd);

                }else if (ConstantFile.clickNot <= mainActivity.intClicks){
                    // The counter is static and shared, so the increment carries over into the
                    // next page's Next button.
                    ConstantFile.clickNot ++;
                    startActivity(new Intent(getApplicationContext(), page6.class));
                    overridePendingTransition(R.anim.face_in, R.anim.face_out);

                } else {
                    // Resetting to clickNotx before the ad starts a new run of direct clicks.
                    ConstantFile.clickNot = ConstantFile.clickNotx;
                    overridePendingTransition(R.anim.face_in, R.anim.face_out);
                    AppManage.getInstance(this).showInterstitialAd(this, new AppManage.MyCallback() {
                        @Override
                        public void callbackCall() {
                            adsPack.gotoNextActivity(page5.this);
                        }
                    }, "", AppManage.app_mainClickCntSwAd);
                }
            }else { Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show(); }
        });
    }

    /**
     * Only an exact empty string hides a view. Whitespace or the "default" fallback leaves it
     * visible.
     */
    private void empty_checker() {

        if (txt_1.equals("")){ text1.setVisibility(View.GONE); }
        if (txt_2.equals("")){ text2.setVisibility(View.GONE); }
        if (txt_3.equals("")){ text3.setVisibility(View.GONE); }

        if (img_1.equals("")){ imageview1.setVisibility(View.GONE); }
        if (img_2.equals("")){ imageview2.setVisibility(View.GONE); }
    }

    /**
     * Every id belongs to the page_1 layout set in onCreate. If one were missing there, its field
     * would be null and the first use would throw.
     */
    private void id__list() {
        btnback =findViewById(R.id.btn_back);
        btnnext = findViewById(R.id.btn_next);
        text1 = findViewById(R.id.txt1);
        text2 = findViewById(R.id.txt2);
        text3 = findViewById(R.id.txt3);
        imageview1 = findViewById(R.id.img1);
        imageview2 = findViewById(R.id.img2);
    }

    /**
     * Both images use the launcher icon as placeholder and error image and cache on disk. Image 2
     * is requested only after image 1 finishes, from either callback, or at once when img_1 is
     * empty, so the two loads never overlap.
     */
    private void load_image_1() {
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        if (img_1.equals("")){ load_image_2();
        }else { Glide.with(this).asBitmap().load(img_1).apply(requestOptions).addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // A failed image is hidden instead of showing the error icon. Returning
                        // false lets Glide still apply its error handling to the hidden view, and
                        // the chain continues to image 2.
                        imageview1.setVisibility(View.GONE);
                        load_image_2();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the bitmap into imageview1 as usual.
                        load_image_2();
                        return false;
                    } }).into(imageview1); }
    }

    /**
     * This ends the chain. An empty img_2 requests nothing, since empty_checker has already hidden
     * that view.
     */
    private void load_image_2() {
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        if (!img_2.equals("")){
            Glide.with(this).asBitmap().load(img_2).apply(requestOptions).addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                imageview2.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) { return false; } }).into(imageview2); 
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates d_menu, which provides the reloader item handled below.
        getMenuInflater().inflate(R.menu.d_menu, menu); return true; }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {  int itemId = item.getItemId();
        // Home finishes the activity but does not return, so the call also reaches the checks
        // below and the superclass.
        if (item.getItemId() == android.R.id.home){ finish(); }

        // Reloader vibrates and opens the developer screen on top of this one without finishing
        // it.
        if (itemId== R.id.reloader) {  custcoding.vibrat_launcher(getApplicationContext());
            startActivity(new Intent(getApplicationContext(), developer.class)); return true; }

        return super.onOptionsItemSelected(item);   }
}
