/*
 * Shows one guide page whose three texts and two image URLs are read from the shared preferences
 * file under newdata's string_7 keys. onCreate reads those values, binds the views in id__list and
 * wires the back button. Only when custcoding.Network_Checker reports a connection does it fill
 * the texts, hide empty entries, start the image chain and request the native view. The images
 * load in sequence: load_image_1 hands off to load_image_2 whether the first image is skipped,
 * fails or succeeds. The options menu adds a reload item that opens the developer screen.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.fentera.facerr4.others.ConstantFile;
import com.fentera.facerr4.others.custcoding;
import com.fentera.facerr4.others.newdata;
import com.pesonal.adsdk.AppManage;

public class page7 extends AppCompatActivity {

    /**
     * Filled from preferences in onCreate; each falls back to the literal "default" when its key
     * is absent, and empty_checker and the loaders compare them to the empty string.
     */
    String  txt_1,txt_2,txt_3,img_1,img_2;
    /**
     * View fields are assigned only in id__list, so they are null until that call.
     */
    TextView text1,text2,text3;
    ImageView imageview1,imageview2;
    Button btnback,btnnext;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true); }

        SharedPreferences  preferences = getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);

        txt_1 = preferences.getString(newdata.string_7_textA,"default");
        img_1 = preferences.getString(newdata.string_7_imgA,"default");
        txt_2 = preferences.getString(newdata.string_7_textB,"default");
        img_2 = preferences.getString(newdata.string_7_imgB,"default");
        txt_3 = preferences.getString(newdata.string_7_textC,"default");

        // id__list must run before button__click and the visibility calls below, since both use
        // the fields it assigns.
        id__list();
        button__click();

        // The next button is hidden on this page, so back is the only navigation button offered.
        btnnext.setVisibility(View.GONE);

        // When offline, the text views are not filled, no image or native view is requested, and
        // only a toast is shown.
        if (custcoding.Network_Checker(getApplicationContext())){
            text1.setText(txt_1);
            text2.setText(txt_2);
            text3.setText(txt_3);
            empty_checker();
            load_image_1();

            // Asks AppManage to place a native view in native_container, passing its two N1
            // identifiers.
            AppManage.getInstance(this).showNative(findViewById(R.id.native_container), AppManage.ADMOB_N1 , AppManage.FACEBOOK_N1);

        }
        else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }

    }

    private void button__click() {
        // Back gives a short vibration and closes the activity; the transition is set after finish
        // so that it applies to this exit.
        btnback.setOnClickListener(v -> {
            custcoding.vibrat_launcher(getApplicationContext());
            finish();
            overridePendingTransition(R.anim.face_in, R.anim.face_out);
        });
    }

    /**
     * Hides each view whose stored value is exactly empty; the fallback "default" is not empty, so
     * a missing key leaves its view visible.
     */
    private void empty_checker() {

        if (txt_1.equals("")){text1.setVisibility(View.GONE);}
        if (txt_2.equals("")){text2.setVisibility(View.GONE);}
        if (txt_3.equals("")){text3.setVisibility(View.GONE);}


        if (img_1.equals("")){imageview1.setVisibility(View.GONE);}
        if (img_2.equals("")){imageview2.setVisibility(View.GONE);}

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
     * Loads img_1 into imageview1 as a bitmap, with the launcher icon as placeholder and error
     * image, caching both source and transformed data on disk. Every outcome calls load_image_2,
     * so the second request starts only after the first has finished or been skipped.
     */
    private void load_image_1(){
        RequestOptions opt = new RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        if (img_1.equals("")) {
            load_image_2();
        }else {
            Glide.with(this).asBitmap().load(img_1).apply(opt).addListener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // A failed first image hides its view rather than leaving the error icon in
                    // place, then the chain continues.
                    imageview1.setVisibility(View.GONE);
                    load_image_2();
                    // Returning false lets Glide go on with its normal handling of the target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    load_image_2();
                    return false;
                }
            }).into(imageview1);
        }
    }

    /**
     * Last step of the chain: an empty img_2 ends it without a request, and a failed load hides
     * imageview2.
     */
    private void load_image_2(){
        RequestOptions opt = new RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (!img_2.equals("")) {
            Glide.with(this).asBitmap().load(img_2).apply(opt).addListener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    imageview2.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(imageview2);
        }
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.d_menu, menu);
        return true;
    }

    /**
     * Home closes the activity and then falls through to the remaining checks; the reloader item
     * vibrates, opens developer and reports the event as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (item.getItemId()==android.R.id.home) {
            finish();
        }

        if (id == R.id.reloader) {
            custcoding.vibrat_launcher(getApplicationContext());
            startActivity(new Intent(getApplicationContext(), developer.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
