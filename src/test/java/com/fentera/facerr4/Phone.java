package com.fentera.facerr4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentera.facerr4.others.ConstantFile;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host phone, and what a user sees on it. Robolectric's default networks have no type name,
 * which a phone always gives and custcoding.Network_Checker reads, so MOBILE and WIFI get theirs.
 */
final class Phone {

    static void network(boolean connected) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        String[] names = {"MOBILE", "WIFI"};
        for (int type = 0; type < names.length; type++) {
            NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true,
                    connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
            ReflectionHelpers.setField(info, "mTypeName", names[type]);
            shadowOf(cm).setNetworkInfo(type, info);
        }
    }

    /** Opens the app online as far as the main menu: the splash stores panda.json, the menu reads its counter. */
    static void startApp() {
        network(true);
        ConstantFile.clickNot = ConstantFile.clickNotx;
        Robolectric.buildActivity(launcher_.class).setup();
        Robolectric.buildActivity(mainActivity.class).setup();
    }

    static SharedPreferences stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
    }

    /** The class that the activity started last, or null. */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Visible texts below view, a button's as [text]. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            texts.add(view instanceof Button ? "[" + text + "]" : text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Glide has put a loaded picture, not the placeholder, into the view. */
    static boolean loaded(ImageView view) {
        return view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() == -1;
    }

    /** Runs the main looper until done answers true: Glide loads finish on its own threads. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
