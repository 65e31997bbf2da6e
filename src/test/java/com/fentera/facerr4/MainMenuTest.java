/*
 * Drives the main menu, built fresh after Phone.startApp, and the two screens after it: Next and
 * privacy, the rate dialog opened by its button or by Back, and the store links. Phone.next and
 * getNextStartedActivity consume the intent they return, so each check sees only what the latest
 * action started.
 */
package com.fentera.facerr4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import com.fentera.facerr4.guides.guide_list;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    mainActivity menu;

    @Before
    public void start() {
        Phone.startApp();
        // startApp has already built one menu; this separate instance is the one that the tests
        // tap.
        menu = Robolectric.buildActivity(mainActivity.class).setup().get();
    }

    @Test
    public void nextOpensActivity2() {
        menu.findViewById(R.id.btnnext).performClick();
        assertEquals(activity_2.class.getName(), Phone.next(menu));
    }

    @Test
    public void privacyOpensThePolicy() {
        menu.findViewById(R.id.btnprivacy).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(my_policy.class.getName(), intent.getComponent().getClassName());
        // The policy screen is built from the very intent that the menu started.
        my_policy policy = Robolectric.buildActivity(my_policy.class, intent).setup().get();
        assertTrue(Phone.texts(policy.getWindow().getDecorView()).contains(policy.getString(R.string.policy_text)));
    }

    @Test
    public void rateWithThePresetStarsOpensThisAppsStorePageAndTwoStarsOnlyThank() {
        menu.findViewById(R.id.btnrate).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        // Opened from the button, the dialog can't be cancelled, unlike the one that Back shows.
        assertFalse(shadowOf(rate).isCancelable());
        rate.findViewById(R.id.rate_send).performClick();
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The preset rating sends the user to this package's store page, and sending dismisses the
        // dialog.
        assertEquals("market://details?id=com.fentera.facerr4", store.getDataString());
        assertFalse(rate.isShowing());

        menu.findViewById(R.id.btnrate).performClick();
        // Two stars only thank: nothing starts and a "Thank You" toast shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.star2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_send).performClick();
        assertNull(Phone.next(menu));
        assertEquals("Thank You", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateNotNowOnlyClosesTheDialog() {
        menu.findViewById(R.id.btnrate).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        Button notNow = rate.findViewById(R.id.rate_bcancel);
        assertEquals("Not Now", notNow.getText().toString());
        notNow.performClick();
        assertFalse(rate.isShowing());
        // Not Now leaves the menu open.
        assertFalse(menu.isFinishing());
    }

    @Test
    public void backShowsTheRateDialogWhereThreeStarsOnlyThankAndFiveOpenTheStorePage() {
        menu.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Opened from Back, the dialog can be cancelled.
        assertTrue(shadowOf(rate).isCancelable());
        ImageView star4 = rate.findViewById(R.id.star4);
        // Star four is red before any tap, so the preset rating reaches it; tapping star three
        // turns it white, clearing the stars above the choice.
        assertEquals(R.drawable.ic_stars_red, shadowOf(star4.getDrawable()).getCreatedFromResId());
        rate.findViewById(R.id.star3).performClick();
        assertEquals(R.drawable.ic_stars_white, shadowOf(star4.getDrawable()).getCreatedFromResId());
        // Three stars only thank, as two do.
        rate.findViewById(R.id.rate_send).performClick();
        assertNull(Phone.next(menu));
        assertEquals("Thank You", ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isShowing());

        menu.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.star5).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_send).performClick();
        // Five stars lead to the same store link as the preset rating.
        assertEquals("market://details?id=com.fentera.facerr4", shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void activity2ShowsTheStoredAppAndItsImageOpensItsStorePage() {
        activity_2 app = Robolectric.buildActivity(activity_2.class).setup().get();
        // The app name is the one stored by the splash, and tapping its image opens that app's
        // store page.
        assertTrue(Phone.texts(app.getWindow().getDecorView()).contains("Photo Tips Plus"));
        app.findViewById(R.id.img2_p1).performClick();
        assertEquals("market://details?id=com.example.phototips", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void activity3NextOpensTheGuideList() {
        activity_3 start = Robolectric.buildActivity(activity_3.class).setup().get();
        start.findViewById(R.id.btnnext_p2).performClick();
        // activity_3's Next leads into the guides at guide_list.
        assertEquals(guide_list.class.getName(), Phone.next(start));
    }
}
