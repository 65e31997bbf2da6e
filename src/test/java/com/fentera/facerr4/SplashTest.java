/*
 * Checks both splash screens. launcher_ copies the first object of the panda.json asset's
 * Json_Data array into the shared preferences and opens the main menu after four seconds,
 * SplashActivity opens the menu at once, and an offline launcher_ only toasts and stores nothing.
 * The update and redirect dialogs of both screens are checked through one helper, dialogOpens.
 * Every test starts with the network up, so only the offline test has to turn it off.
 */
package com.fentera.facerr4;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Iterator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void online() {
        Phone.network(true);
    }

    @Test
    public void launcherStoresPandaJsonThenOpensMainMenuAfterFourSeconds() throws Exception {
        // No idling is needed for the storing: the values and the toast are already there once
        // setup returns.
        launcher_ splash = Robolectric.buildActivity(launcher_.class).setup().get();

        JSONObject data;
        try (InputStream in = splash.getAssets().open("panda.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("Json_Data").getJSONObject(0);
        }
        // The asset's object has 54 fields, and each one is checked below.
        assertEquals(54, data.length());
        // Every value goes to the key "str" + its name in the asset (newdata, ConstantFile).
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            assertEquals(key, data.getString(key), Phone.stored().getString("str" + key, null));
        }
        assertEquals("loaded asset", ShadowToast.getTextOfLatestToast());

        // idleFor advances the clock cumulatively: at 3900 ms the main menu hasn't been started,
        // and the next 100 ms bring the total to 4000 ms, by which point it has.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(Phone.next(splash));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(mainActivity.class.getName(), Phone.next(splash));
        // The splash finishes as it opens the menu.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashActivityOpensMainMenu() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // SplashActivity starts the menu during setup, with no delay to wait for.
        assertEquals(mainActivity.class.getName(), Phone.next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineSplashSaysNoInternetAndStays() {
        Phone.network(false);
        launcher_ splash = Robolectric.buildActivity(launcher_.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertNull(Phone.next(splash));
        // Offline, nothing is stored: str1_title, a key that the online splash writes, is absent.
        assertFalse(Phone.stored().contains("str1_title"));
    }

    @Test
    public void updateAndRedirectDialogsOfBothSplashesOpenTheirLink() {
        launcher_ launcher = Robolectric.buildActivity(launcher_.class).setup().get();
        launcher.showUpdateDialog("https://example.com/update");
        // The update dialog has no description; the redirect dialog shows one.
        dialogOpens(launcher, "Update Now", "Update our new app now and enjoy", false, "https://example.com/update");
        launcher.showRedirectDialog("https://example.com/new");
        dialogOpens(launcher, "Install Now", "Install our new app now and enjoy", true, "https://example.com/new");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.showUpdateDialog("https://example.com/update");
        dialogOpens(splash, "Update Now", "Update our new app now and enjoy", false, "https://example.com/update");
        splash.showRedirectDialog("https://example.com/new");
        dialogOpens(splash, "Install Now", "Install our new app now and enjoy", true, "https://example.com/new");
    }

    /**
     * Asserts that the latest dialog is showing and not cancelable, with the given button text and
     * title, and with a description visible only when described is true. It then taps the button
     * and expects an ACTION_VIEW intent for url while the dialog stays open.
     */
    private static void dialogOpens(Activity activity, String button, String title, boolean described, String url) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        TextView update = dialog.findViewById(R.id.update);
        TextView description = dialog.findViewById(R.id.txt_decription);
        assertEquals(button, update.getText().toString());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(described ? View.VISIBLE : View.GONE, description.getVisibility());
        assertEquals(described, description.getText().toString().startsWith("We have transferred our server"));

        // SplashActivity has already started the main menu during setup, so without clearing, the
        // read below would return that intent instead of the link's.
        shadowOf(activity).clearNextStartedActivities();
        update.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
        assertTrue(dialog.isShowing());
    }
}
