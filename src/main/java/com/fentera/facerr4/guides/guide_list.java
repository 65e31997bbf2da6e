/*
 * Shows a list of up to seven guide entries whose titles and image addresses come from shared
 * preferences. Each entry is a tappable image that leads to page1 through page7. With a network
 * connection, onCreate fills in the titles, hides rows with empty titles, loads the images one
 * after another through a Glide callback chain and shows a banner. A tap saves the target page
 * with adsPack.activity_code and then either opens the page directly or shows an interstitial.
 * That choice depends on the static counters mainActivity.intClicks and ConstantFile.clickNot.
 * When the interstitial's callback fires, adsPack.gotoNextActivity opens the page that was saved.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class guide_list extends AppCompatActivity {

    /**
     * Title text views, one per entry, filled from stitle1..stitle7 by set_text.
     */
    TextView btn1;
    TextView btn2;
    TextView btn3;
    TextView btn4;
    TextView btn5;
    TextView btn6;
    TextView btn7;

    /**
     * Tappable images that carry the click listeners. Any whose image fails to load is hidden.
     */
    ImageView imageview1;
    ImageView imageview2;
    ImageView imageview3;
    ImageView imageview4;
    ImageView imageview5;
    ImageView imageview6;
    ImageView imageview7;

    /**
     * Row containers for the entries. A row is hidden when its title is an empty string.
     */
    RelativeLayout relativeLayout1;
    RelativeLayout relativeLayout2;
    RelativeLayout relativeLayout3;
    RelativeLayout relativeLayout4;
    RelativeLayout relativeLayout5;
    RelativeLayout relativeLayout6;
    RelativeLayout relativeLayout7;

    /**
     * Titles read in onCreate. A missing key gives "default", which is not empty, so that row
     * stays visible and shows the text "default".
     */
    String stitle1;
    String stitle2;
    String stitle3;
    String stitle4;
    String stitle5;
    String stitle6;
    String stitle7;

    /**
     * Image sources passed straight to Glide.load in the load_image_ methods.
     */
    String simg1;
    String simg2;
    String simg3;
    String simg4;
    String simg5;
    String simg6;
    String simg7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.guidelist);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        SharedPreferences sharedPreferences = getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        stitle1 = sharedPreferences.getString( newdata.string_1_title ,"default");
        stitle2 = sharedPreferences.getString( newdata.string_2_title ,"default");
        stitle3 = sharedPreferences.getString( newdata.string_3_title ,"default");
        stitle4 = sharedPreferences.getString( newdata.string_4_title ,"default");
        stitle5 = sharedPreferences.getString( newdata.string_5_title ,"default");
        stitle6 = sharedPreferences.getString( newdata.string_6_title ,"default");
        stitle7 = sharedPreferences.getString( newdata.string_7_title ,"default");

        simg1 = sharedPreferences.getString( newdata.string_1_img ,"default");
        simg2 = sharedPreferences.getString( newdata.string_2_img ,"default");
        simg3 = sharedPreferences.getString( newdata.string_3_img ,"default");
        simg4 = sharedPreferences.getString( newdata.string_4_img ,"default");
        simg5 = sharedPreferences.getString( newdata.string_5_img ,"default");
        simg6 = sharedPreferences.getString( newdata.string_6_img ,"default");
        simg7 = sharedPreferences.getString( newdata.string_7_img ,"default");

        // id__list must run before button__click, set_text and the loaders, because they all use
        // the view fields it assigns and would hit null references without it.
        id__list();
        button__click();

        // With no connection, no titles are set, no rows are hidden, no images load and no banner
        // appears. The click listeners are still attached, and each one checks the network again
        // on tap.
        if(custcoding.Network_Checker(getApplicationContext())) {

            set_text();
            empty_checker();
            // Starts the image chain. Each loader starts the next one from its success or failure
            // callback, so the seven images load one at a time in order.
            load_image_1();

            ViewGroup viewGroup = findViewById(R.id.banner_container);
            AppManage.getInstance(this).showBanner(viewGroup, AppManage.ADMOB_B1, AppManage.FACEBOOK_B1);
        }
        else {
            Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_SHORT).show();
        }
    }

    private void set_text() {
        btn1.setText(stitle1);
        btn2.setText(stitle2);
        btn3.setText(stitle3);
        btn4.setText(stitle4);
        btn5.setText(stitle5);
        btn6.setText(stitle6);
        btn7.setText(stitle7);
    }

    private void button__click() {

        // Decides between opening page1 directly and showing an ad. If intClicks is 1, every tap
        // shows the ad. Otherwise a tap opens the page and increments clickNot while clickNot <=
        // intClicks. Once clickNot exceeds it, the tap resets clickNot to clickNotx and shows the
        // ad. Example with intClicks 3 and clickNot starting at 0: four taps open pages directly
        // as clickNot goes 0→1→2→3→4, and the fifth tap sees 4 > 3 and shows the ad.
        imageview1.setOnClickListener(v -> {
            custcoding.vibrat_launcher(getApplicationContext());
            // The target is saved before the network check so that the ad callback's
            // gotoNextActivity opens page1. It is saved even when the tap then fails offline.
            adsPack.activity_code(this, adsPack.to__page1);

            if(custcoding.Network_Checker(getApplicationContext())) {

                if (mainActivity.intClicks == 1) {
                    overridePendingTransition(R.anim.face_in , R.anim.face_out);
                    show_AdmobAds();
                }
                else {
                    if (ConstantFile.clickNot <= mainActivity.intClicks) {
                        // clickNot is static in ConstantFile, so the count is shared by all seven
                        // images and by anything else that uses it. It is not kept per entry.
                        ConstantFile.clickNot++;
                        startActivity(new Intent(getApplicationContext(), page1.class));
                        overridePendingTransition(R.anim.face_in , R.anim.face_out);
                    } else {
                        // After the reset, the direct-open count starts again from clickNotx on
                        // the next tap.
                        ConstantFile.clickNot = ConstantFile.clickNotx;
                        overridePendingTransition(R.anim.face_in , R.anim.face_out);
                        show_AdmobAds();
                    }
                }
            }
            else
            {
                Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_SHORT).show();

            }
        });

        // Same flow as imageview1, with page2 as both the saved target and the direct destination.
        imageview2.setOnClickListener(v -> {
            custcoding.vibrat_launcher(getApplicationContext());
            adsPack.activity_code(this, adsPack.to__page2);

            if(custcoding.Network_Checker(getApplicationContext())) {

                if (mainActivity.intClicks == 1) {
                    overridePendingTransition(R.anim.face_in , R.anim.face_out);
                    show_AdmobAds();
                }
                else {
                    if (ConstantFile.clickNot <= mainActivity.intClicks) {
                        ConstantFile.clickNot++;
                        startActivity(new Intent(getApplicationContext(), page2.class));
                        overridePendingTransition(R.anim.face_in , R.anim.face_out);
                    }
                    else {
                        ConstantFile.clickNot = ConstantFile.clickNotx;
                        overridePendingTransition(R.anim.face_in , R.anim.face_out);
                        show_AdmobAds();
                    }
                }
            }
            else
            {
                Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_SHORT).show();
            }
        });

        // Same flow as imageview1, targeting page3.
        imageview3.setOnClickListener(v -> {
            custcoding.vibrat_launcher(getApplicationContext());
            adsPack.activity_code(this, adsPack.to__page3);

            if(custcoding.Network_Checker(getApplicationContext())) {

                if (mainActivity.intClicks == 1) {
                    overridePendingTransition(R.anim.face_in , R.anim.face_out);
                    show_AdmobAds();
                }
                else {
                    if (ConstantFile.clickNot <= mainActivity.intClicks) {
                        ConstantFile.clickNot++;
                        startActivity(new Intent(getApplicationContext(), page3.class));
                        overridePendingTransition(R.anim.face_in , R.anim.face_out);
                    } else {
                        ConstantFile.clickNot = ConstantFile.clickNotx;
                        overridePendingTransition(R.anim.face_in , R.anim.face_out);
                        show_AdmobAds();
                    }
                }
            }
            else
            {
                Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_SHORT).show();
            }
        });

        // Same flow as imageview1, targeting page4.
        imageview4.setOnClickListener(v -> {
            custcoding.vibrat_launcher(getApplicationContext());
            adsPack.activity_code(this, adsPack.to__page4);

            if(custcoding.Network_Checker(getApplicationContext())) {

                if (mainActivity.intClicks == 1) {
                    overridePendingTransition(R.anim.face_in , R.anim.face_out);
                    show_AdmobAds();
                }
                else {
                    if (ConstantFile.clickNot <= mainActivity.intClicks) {
                        ConstantFile.clickNot++;
                        startActivity(new Intent(getApplicationContext(), page4.class));
                        overridePendingTransition(R.anim.face_in , R.anim.face_out);
                    } else {
                        ConstantFile.clickNot = ConstantFile.clickNotx;
                        overridePendingTransition(R.anim.face_in , R.anim.face_out);
                        show_AdmobAds();
                    }
                }
            }
            else
            {
                Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_SHORT).show();
            }
        });

        // Same flow as imageview1, targeting page5.
        imageview5.setOnClickListener(v -> {
            custcoding.vibrat_launcher(getApplicationContext());
            adsPack.activity_code(this, adsPack.to__page5);

            if(custcoding.Network_Checker(getApplicationContext())) {

                if (mainActivity.intClicks == 1) {
                    overridePendingTransition(R.anim.face_in , R.anim.face_out);
                    show_AdmobAds();
                }
                else {
                    if (ConstantFile.clickNot <= mainActivity.intClicks) {
                        ConstantFile.clickNot++;
                        startActivity(new Intent(getApplicationContext(), page5.class));
                        overridePendingTransition(R.anim.face_in , R.anim.face_out);
                    } else {
                        ConstantFile.clickNot = ConstantFile.clickNotx;
                        overridePendingTransition(R.anim.face_in , R.anim.face_out);
                        show_AdmobAds();
                    }
                }
            }
            else
            {
                Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_SHORT).show();
            }
        });

        // Same flow as imageview1, targeting page6.
        imageview6.setOnClickListener(v -> {
            custcoding.vibrat_launcher(getApplicationContext());
            adsPack.activity_code(this, adsPack.to__page6);

            if(custcoding.Network_Checker(getApplicationContext())) {

                if (mainActivity.intClicks == 1) {
                    overridePendingTransition(R.anim.face_in , R.anim.face_out);
                    show_AdmobAds();
                }
                else {
                    if (ConstantFile.clickNot <= mainActivity.intClicks) {
                        ConstantFile.clickNot++;
                        startActivity(new Intent(getApplicationContext(), page6.class));
                        overridePendingTransition(R.anim.face_in , R.anim.face_out);
                    } else {
                        ConstantFile.clickNot = ConstantFile.clickNotx;
                        overridePendingTransition(R.anim.face_in , R.anim.face_out);
                        show_AdmobAds();
                    }
                }
            }
            else
            {
                Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_SHORT).show();
            }
        });

        // Same flow as imageview1, targeting page7.
        imageview7.setOnClickListener(v -> {

            custcoding.vibrat_launcher(getApplicationContext());
            adsPack.activity_code(this, adsPack.to__page7);

            if(custcoding.Network_Checker(getApplicationContext())) {

                if (mainActivity.intClicks == 1) {
                    overridePendingTransition(R.anim.face_in , R.anim.face_out);
                    show_AdmobAds();
                }
                else {
                    if (ConstantFile.clickNot <= mainActivity.intClicks) {
                        ConstantFile.clickNot++;
                        startActivity(new Intent(getApplicationContext(), page7.class));
                        overridePendingTransition(R.anim.face_in , R.anim.face_out);
                    } else {
                        ConstantFile.clickNot = ConstantFile.clickNotx;
                        overridePendingTransition(R.anim.face_in , R.anim.face_out);
                        show_AdmobAds();
                    }
                }
            }
            else
            {
                Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * On this path the page opens only through the callback, which calls adsPack.gotoNextActivity.
     * That method reads the code saved by the tap, so activity_code must already have run.
     */
    private void show_AdmobAds() {
        AppManage.getInstance(this).showInterstitialAd(this, new AppManage.MyCallback() {
            @Override
            public void callbackCall() {
                adsPack.gotoNextActivity(guide_list.this);
            }
        }, "", AppManage.app_mainClickCntSwAd);
    }

    /**
     * The view ids must exist in R.layout.guidelist; findViewById returns null for an id that is
     * missing from the layout.
     */
    private void id__list() {

        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);
        btn5 = findViewById(R.id.btn5);
        btn6 = findViewById(R.id.btn6);
        btn7 = findViewById(R.id.btn7);

        imageview1 = findViewById(R.id.img1);
        imageview2 = findViewById(R.id.img2);
        imageview3 = findViewById(R.id.img3);
        imageview4 = findViewById(R.id.img4);
        imageview5 = findViewById(R.id.img5);
        imageview6 = findViewById(R.id.img6);
        imageview7 = findViewById(R.id.img7);

        relativeLayout1 = findViewById(R.id.realt1);
        relativeLayout2 = findViewById(R.id.realt2);
        relativeLayout3 = findViewById(R.id.realt3);
        relativeLayout4 = findViewById(R.id.realt4);
        relativeLayout5 = findViewById(R.id.realt5);
        relativeLayout6 = findViewById(R.id.realt6);
        relativeLayout7 = findViewById(R.id.realt7);
    }

    /**
     * Only an exactly empty title hides a row. A missing preference ("default") leaves it visible.
     * An image failure hides only the image, not its row.
     */
    private void empty_checker() {
        if(stitle1.equals("")){
            relativeLayout1.setVisibility(View.GONE);
        }
        if(stitle2.equals("")){
            relativeLayout2.setVisibility(View.GONE);
        }
        if(stitle3.equals("")){
            relativeLayout3.setVisibility(View.GONE);
        }
        if(stitle4.equals("")){
            relativeLayout4.setVisibility(View.GONE);
        }
        if(stitle5.equals("")){
            relativeLayout5.setVisibility(View.GONE);
        }
        if(stitle6.equals("")){
            relativeLayout6.setVisibility(View.GONE);
        }
        if(stitle7.equals("")){
            relativeLayout7.setVisibility(View.GONE);
        }
    }


    /**
     * Every loader uses the launcher icon as both placeholder and error image and caches with
     * DiskCacheStrategy.ALL. Each listener returns false, so Glide still sets the bitmap or error
     * drawable on the target itself.
     */
    private void load_image_1(){
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this)
                .asBitmap()
                .load(simg1)
                .apply(requestOptions)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Hides the image but still continues the chain, so one failed address
                        // does not stop the later images from loading.
                        imageview1.setVisibility(View.GONE);
                        load_image_2();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Starts the next image only after this one is ready, which keeps the
                        // downloads in sequence.
                        load_image_2();
                        return false;
                    }
                })
                .into(imageview1);
    }

    /**
     * Second link in the chain: it loads simg2 and then starts load_image_3 whether the load
     * succeeds or fails.
     */
    private void load_image_2(){
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this)
                .asBitmap()
                .load(simg2)
                .apply(requestOptions)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        imageview2.setVisibility(View.GONE);
                        load_image_3();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        load_image_3();
                        return false;
                    }
                })
                .into(imageview2);
    }

    /**
     * Third link: it loads simg3 and then starts load_image_4.
     */
    private void load_image_3(){
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this)
                .asBitmap()
                .load(simg3)
                .apply(requestOptions)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        imageview3.setVisibility(View.GONE);
                        load_image_4();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        load_image_4();
                        return false;
                    }
                })
                .into(imageview3);
    }

    /**
     * Fourth link: it loads simg4 and then starts load_image_5.
     */
    private void load_image_4(){
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this)
                .asBitmap()
                .load(simg4)
                .apply(requestOptions)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        imageview4.setVisibility(View.GONE);
                        load_image_5();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        load_image_5();
                        return false;
                    }
                })
                .into(imageview4);
    }

    /**
     * Fifth link: it loads simg5 and then starts load_image_6.
     */
    private void load_image_5(){
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this)
                .asBitmap()
                .load(simg5)
                .apply(requestOptions)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        imageview5.setVisibility(View.GONE);
                        load_image_6();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        load_image_6();
                        return false;
                    }
                })
                .into(imageview5);
    }

    /**
     * Sixth link: it loads simg6 and then starts load_image_7.
     */
    private void load_image_6(){
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this)
                .asBitmap()
                .load(simg6)
                .apply(requestOptions)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        imageview6.setVisibility(View.GONE);
                        load_image_7();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        load_image_7();
                        return false;
                    }
                })
                .into(imageview6);
    }

    /**
     * Last link in the chain, so neither callback starts another load.
     */
    private void load_image_7(){
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this)
                .asBitmap()
                .load(simg7)
                .apply(requestOptions)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        imageview7.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageview7);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.d_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        final int itemId = item.getItemId();

        // The home branch does not return, so after finish() control falls through to the reloader
        // check and then to super.onOptionsItemSelected.
        if(item.getItemId() == android.R.id.home)
        {
            finish();
        }
        // The reloader item from R.menu.d_menu vibrates and opens developer without finishing this
        // screen.
        if (itemId == R.id.reloader) {
            custcoding.vibrat_launcher(getApplicationContext());
            startActivity(new Intent(getApplicationContext(), developer.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes the screen with finish() alone, skipping super.onBackPressed.
     */
    @Override
    public void onBackPressed()
    {
        finish();
    }
}
