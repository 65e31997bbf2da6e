/*
 * Checks, through the main menu and activity_2, when a Next tap opens its screen at once and when
 * it first goes through the interstitial, which shows "Loading..." and opens the screen only after
 * a delay. It also checks that an unknown screen code opens nothing and that offline taps only
 * toast. Each test starts from Phone.startApp, which resets ConstantFile.clickNot to clickNotx.
 */
package com.fentera.facerr4;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.fentera.facerr4.ads.adsPack;
import com.fentera.facerr4.others.ConstantFile;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The click counter shared by every Next and guide tap, the interstitial's hand-on, and offline taps. */
@RunWith(RobolectricTestRunner.class)
public class ClickRulesTest {

    @Before
    public void start() {
        Phone.startApp();
    }

    @Test
    public void counterOfOneSendsEveryTapThroughTheInterstitial() {
        // A stored counter of "1" sends every tap down the interstitial path, as both rounds of
        // the loop show.
        Phone.stored().edit().putString(ConstantFile.string_adsCounter, "1").apply();
        mainActivity menu = Robolectric.buildActivity(mainActivity.class).setup().get();
        for (int tap = 0; tap < 2; tap++) {
            menu.findViewById(R.id.btnnext).performClick();
            assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
            // Nothing is started at the tap itself; the screen follows once the looper has run 300
            // ms.
            assertNull(Phone.next(menu));
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
            // Phone.next consumes the started intent, so the second round sees only its own start.
            assertEquals(activity_2.class.getName(), Phone.next(menu));
        }
        assertEquals(ConstantFile.clickNotx, ConstantFile.clickNot);
    }

    @Test
    public void tapsOpenDirectlyWhileTheSharedCounterIsAtMostIntClicksThenTheInterstitialResetsIt() {
        mainActivity menu = Robolectric.buildActivity(mainActivity.class).setup().get();
        menu.findViewById(R.id.btnnext).performClick();
        assertEquals(activity_2.class.getName(), Phone.next(menu));
        // After startApp's reset, one direct tap leaves the shared counter at 3, and the next tap,
        // here in activity_2, takes the interstitial path.
        assertEquals(3, ConstantFile.clickNot);

        activity_2 app = Robolectric.buildActivity(activity_2.class).setup().get();
        app.findViewById(R.id.btnnext_p1).performClick();
        assertNull(Phone.next(app));
        assertEquals(ConstantFile.clickNotx, ConstantFile.clickNot);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(activity_3.class.getName(), Phone.next(app));
    }

    @Test
    public void anUnknownCodeOpensNothing() {
        mainActivity menu = Robolectric.buildActivity(mainActivity.class).setup().get();
        // A code that names no screen leaves gotoNextActivity nothing to open, even after a second
        // of idling.
        adsPack.activity_code(menu, "to__nowhere__");
        adsPack.gotoNextActivity(menu);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(Phone.next(menu));
    }

    @Test
    public void offlineNextAndRateSayNoInternetAndOpenNothing() {
        mainActivity menu = Robolectric.buildActivity(mainActivity.class).setup().get();
        // The network goes down only after the menu is built, so the tap itself meets the offline
        // state.
        Phone.network(false);
        menu.findViewById(R.id.btnnext).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertNull(Phone.next(menu));

        // Clearing the toast makes the next assertion see only the rate dialog's own message.
        ShadowToast.reset();
        menu.findViewById(R.id.btnrate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_send).performClick();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertNull(Phone.next(menu));
    }
}
