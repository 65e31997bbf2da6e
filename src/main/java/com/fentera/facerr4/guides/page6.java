/*
 * Shows the sixth guide screen from preference strings and leads on to page7. Its keys, ad target
 * code and next page are held in fields, so the onCreate, button and image code refers to them
 * rather than to fixed names. Online, onCreate fills three texts, hides empty views and chains two
 * Glide image loads, where the second starts only after the first ends. It also requests a native
 * ad. Next either opens page_next directly or first shows an interstitial, depending on the shared
 * static click counter.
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

/**
 * Sixth guide page. It reuses the page_1 layout, fills it from the page-6 preference keys, and
 * leads on to page7. page1 and page2 are this screen with their own keys and next page.
 */
public class page6 extends AppCompatActivity {

Button btnback,btnnext;
TextView text1,text2,text3;
ImageView imageview1,imageview2;

/**
 * Values read from the keys below. A key with no stored value gives "default", which counts as
 * non-empty, so its view stays shown.
 */
String txt_1,img_1,txt_2,img_2,txt_3;

// The keys of this page, the first text of the page after it, and where Next leads.
String key_textA = newdata.string_6_textA, key_imgA = newdata.string_6_imgA, key_textB = newdata.string_6_textB,
        key_imgB = newdata.string_6_imgB, key_textC = newdata.string_6_textC, key_next = newdata.string_7_textA;
/**
 * Passed to adsPack.activity_code on every Next click, including offline clicks that only show the
 * toast.
 */
String code_next = adsPack.to__page7;
/**
 * Used only on the direct branch of Next. After an interstitial, adsPack.gotoNextActivity chooses
 * the destination instead.
 */
Class<?> page_next = page7.class;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the page_1 layout, so every id used in id__list must exist there.
        setContentView(R.layout.page_1);
        Toolbar toolbar = findViewById(R.id.toolbar); setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){ getSupportActionBar().setDisplayHomeAsUpEnabled(true); getSupportActionBar().setDisplayShowHomeEnabled(true); }


        SharedPreferences preferences = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        txt_1 = preferences.getString(key_textA, "default");
        img_1 = preferences.getString(key_imgA, "default");
        txt_2 = preferences.getString(key_textB, "default");
        img_2 = preferences.getString(key_imgB, "default");
        txt_3 = preferences.getString(key_textC, "default");

        // The next button is hidden only when the next page's first text is stored as an empty string.
        String nextpageinvisible = preferences.getString(key_next, "default");

        // Binding must precede button__click and the visibility checks, which both use these
        // fields.
        id__list();
        button__click();

        // This is outside the network check, so the button is also hidden offline.
        if (nextpageinvisible.equals("")){ btnnext.setVisibility(View.GONE); }

        // Offline, the texts keep their layout content and no images load, no views are hidden and
        // no ad is requested. Only the toast is shown.
        if (custcoding.Network_Checker(getApplicationContext())){
            text1.setText(txt_1); text2.setText(txt_2); text3.setText(txt_3);
            // empty_checker runs first, so slots the image chain skips for an empty source are
            // already hidden.
            empty_checker(); load_image_1();

            // Requests a native ad with the N1 AdMob and Facebook placements into
            // native_container, only while online.
            AppManage.getInstance(this).showNative(findViewById(R.id.native_container), AppManage.ADMOB_N1, AppManage.FACEBOOK_N1);
        }else { Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show(); }

    }

    private void button__click() {
        // Back works without a network and closes this screen with the face_in/face_out
        // transition.
        btnback.setOnClickListener(view -> { custcoding.vibrat_launcher(getApplicationContext());
            finish(); overridePendingTransition(R.anim.face_in, R.anim.face_out); });

        btnnext.setOnClickListener(view -> {    custcoding.vibrat_launcher(getApplicationContext());
            adsPack.activity_code(page6.this, code_next);

            if (custcoding.Network_Checker(getApplicationContext())){
                // clickNot is a static counter shared with the other pages. While it is at or
                // below intClicks, each click goes straight to page_next and increments it. Once it
                // passes intClicks, an interstitial is shown and the counter is reset to
                // clickNotx. With intClicks 1, every click shows the ad.
                if (mainActivity.intClicks == 1) {  overridePendingTransition(R.anim.face_in, R.anim.face_out);
                    // overridePendingTransition is called before the ad is shown. The page change
                    // itself happens later in gotoNextActivity, once the ad callback runs.
                    AppManage.getInstance(this).showInterstitialAd(this, new AppManage.MyCallback() {
                        @Override
                        public void callbackCall() { adsPack.gotoNextActivity(page6.this); } }, "", AppManage.app_mainClickCntSwAd);

                }else if (ConstantFile.clickNot <= mainActivity.intClicks){ ConstantFile.clickNot ++;
                    // clickNot was incremented before this start, so the static value page7 sees
                    // is already one higher.
                    startActivity(new Intent(getApplicationContext(), page_next));
                    overridePendingTransition(R.anim.face_in, R.anim.face_out);

                }else { ConstantFile.clickNot = ConstantFile.clickNotx; overridePendingTransition(R.anim.face_in, R.anim.face_out);
                    // Counter example: with intClicks 2, a click that finds clickNot at 3 lands
                    // here, resets clickNot to clickNotx and shows the ad.
                    AppManage.getInstance(this).showInterstitialAd(this, new AppManage.MyCallback() {
                        @Override
                        public void callbackCall() { adsPack.gotoNextActivity(page6.this); } }, "", AppManage.app_mainClickCntSwAd);
                }
            }else { Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show(); }
        });


    }

    /**
     * The test is exact string equality with "". Whitespace or the "default" fallback keeps a view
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
     * Each lookup must succeed in page_1, otherwise later calls on these fields throw.
     */
    private void id__list() {
        btnback =findViewById(R.id.btn_back); btnnext = findViewById(R.id.btn_next);
        text1 = findViewById(R.id.txt1);text2 = findViewById(R.id.txt2);text3 = findViewById(R.id.txt3);
        imageview1 = findViewById(R.id.img1); imageview2 = findViewById(R.id.img2);
    }

    /**
     * The launcher icon is both placeholder and error image, and disk caching covers all data. An
     * empty img_1 skips straight to image 2, so the chain always reaches load_image_2.
     */
    private void load_image_1() {
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        if (img_1.equals("")){ load_image_2();
        }else { Glide.with(this).asBitmap().load(img_1).apply(requestOptions).addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // The failed slot is hidden rather than left with the error icon. Returning false
                // keeps Glide's normal failure handling, and image 2 is still requested.
                imageview1.setVisibility(View.GONE);
                load_image_2();
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide place the bitmap itself. Image 2 starts only now,
                // after image 1 has loaded.
                load_image_2();
                return false;
            } }).into(imageview1); }
    }

    /**
     * This is the last step of the chain. An empty img_2 requests nothing, and empty_checker has
     * already hidden that view.
     */
    private void load_image_2() {
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        if (!img_2.equals("")) { Glide.with(this).asBitmap().load(img_2).apply(requestOptions).addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Only the second slot is hidden on failure. Nothing further is chained.
                imageview2.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) { return false; } }).into(imageview2); }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates d_menu, which supplies the reloader item.
        getMenuInflater().inflate(R.menu.d_menu, menu); return true; }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {  int itemId = item.getItemId();
        // Home finishes the activity without returning, so execution continues into the reloader
        // check and the superclass call.
        if (item.getItemId() == android.R.id.home){ finish(); }

        // Reloader opens the developer screen over this page, which stays in the back stack.
        if (itemId== R.id.reloader) {  custcoding.vibrat_launcher(getApplicationContext());
            startActivity(new Intent(getApplicationContext(), developer.class)); return true; }

        return super.onOptionsItemSelected(item);   }
}
