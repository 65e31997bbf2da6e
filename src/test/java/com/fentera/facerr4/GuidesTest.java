/*
 * Checks the guide list and the seven guide pages against the values that the splash stored during
 * Phone.startApp. It covers the visible titles and texts, the rows and views hidden when a value
 * is empty or an image fails, and which page each image or Next tap opens. It also covers Back,
 * the up arrow, and the reloader item that opens the developer screen from each of these screens.
 * Before each tap that should open a page at once, the shared click counter is reset to clickNotx
 * so that no interstitial delays the start.
 */
package com.fentera.facerr4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.fentera.facerr4.guides.developer;
import com.fentera.facerr4.guides.guide_list;
import com.fentera.facerr4.guides.page1;
import com.fentera.facerr4.guides.page2;
import com.fentera.facerr4.guides.page3;
import com.fentera.facerr4.guides.page4;
import com.fentera.facerr4.guides.page5;
import com.fentera.facerr4.guides.page6;
import com.fentera.facerr4.guides.page7;
import com.fentera.facerr4.others.ConstantFile;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class GuidesTest {

    /**
     * Page n sits at index n - 1, so PAGES.get(n) is the page that follows page n.
     */
    static final List<Class<? extends Activity>> PAGES = List.of(page1.class, page2.class, page3.class, page4.class, page5.class, page6.class, page7.class);
    /**
     * The list's images in the same order as PAGES, so IMAGES[n] should open PAGES.get(n).
     */
    static final int[] IMAGES = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6, R.id.img7};

    @Before
    public void start() {
        Phone.startApp();
    }

    @Test
    public void listShowsTheStoredTitlesWithTheirImagesAndEachImageOpensItsPage() throws Exception {
        guide_list list = Robolectric.buildActivity(guide_list.class).setup().get();
        List<String> texts = Phone.texts(list.getWindow().getDecorView());
        for (int n = 1; n <= 7; n++) {
            // Titles are stored under "str" + n + "_title", e.g. "str4_title" for the fourth row.
            assertTrue(texts.contains(Phone.stored().getString("str" + n + "_title", null)));
        }
        // Images load through Glide off the main thread, so the test waits until img7 holds a
        // loaded picture before it checks all seven.
        Phone.waitFor(() -> Phone.loaded(list.findViewById(R.id.img7)));
        for (int n = 0; n < 7; n++) {
            ImageView image = list.findViewById(IMAGES[n]);
            assertTrue(Phone.loaded(image));
            // Resetting the counter before every tap makes each image open its page at once, so
            // Phone.next sees it without idling.
            ConstantFile.clickNot = ConstantFile.clickNotx;
            image.performClick();
            assertEquals(PAGES.get(n).getName(), Phone.next(list));
        }
    }

    @Test
    public void listHidesARowWithAnEmptyTitleAndAnImageThatFailsToLoad() throws Exception {
        // An empty title and an image path with no asset behind it drive the two hiding rules.
        Phone.stored().edit().putString("str3_title", "").putString("str5_image", "file:///android_asset/none.png").apply();
        guide_list list = Robolectric.buildActivity(guide_list.class).setup().get();
        // The empty title hides its whole row, while the neighbouring row stays.
        assertEquals(View.GONE, list.findViewById(R.id.realt3).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.realt2).getVisibility());
        Phone.waitFor(() -> Phone.loaded(list.findViewById(R.id.img7)));
        // A failed load hides only the image; its row remains visible.
        assertEquals(View.GONE, list.findViewById(R.id.img5).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.realt5).getVisibility());
    }

    @Test
    public void everyPageShowsItsGuideAndNextOpensTheFollowingPage() throws Exception {
        for (int n = 1; n <= 7; n++) {
            Activity page = Robolectric.buildActivity(PAGES.get(n - 1)).setup().get();
            List<String> texts = Phone.texts(page.getWindow().getDecorView());
            // Page n's three texts come from "str" + n + "_textA", "_textB" and "_textC".
            for (String part : new String[] {"_textA", "_textB", "_textC"}) {
                assertTrue(texts.contains(Phone.stored().getString("str" + n + part, null)));
            }
            View next = page.findViewById(R.id.btn_next);
            // The seventh page has no following page, so its Next is hidden.
            if (n == 7) {
                assertEquals(View.GONE, next.getVisibility());
            } else {
                ConstantFile.clickNot = ConstantFile.clickNotx;
                next.performClick();
                assertEquals(PAGES.get(n).getName(), Phone.next(page));
            }
        }
        // Image loading is checked on page1 only: the test waits for img2, then asserts img1.
        page1 first = Robolectric.buildActivity(page1.class).setup().get();
        Phone.waitFor(() -> Phone.loaded(first.findViewById(R.id.img2)));
        assertTrue(Phone.loaded(first.findViewById(R.id.img1)));
    }

    @Test
    public void pageHidesEmptyValuesAndNextWhenTheNextPageIsEmpty() {
        // An empty textB hides txt2, an empty imageA hides img1, and an empty first text of page3,
        // which is page2's key_next, hides Next.
        Phone.stored().edit().putString("str2_textB", "").putString("str2_imageA", "").putString("str3_textA", "").apply();
        page2 page = Robolectric.buildActivity(page2.class).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.txt2).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.img1).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btn_next).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.txt1).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.img2).getVisibility());
    }

    @Test
    public void pageBackAndUpClose() {
        page5 page = Robolectric.buildActivity(page5.class).setup().get();
        page.findViewById(R.id.btn_back).performClick();
        assertTrue(page.isFinishing());
        page1 first = Robolectric.buildActivity(page1.class).setup().get();
        // The up arrow is driven as a menu item with the home id.
        first.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(first.isFinishing());
    }

    @Test
    public void reloaderOfTheListAndEveryPageOpensDeveloperWhoseUpCloses() {
        List<Class<? extends Activity>> screens = new ArrayList<>(PAGES);
        screens.add(guide_list.class);
        for (Class<? extends Activity> screen : screens) {
            AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(screen).setup().get();
            // The reloader item must be handled (true) and must open developer; the assertion
            // message names the screen that failed.
            assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.reloader)));
            assertEquals(screen.getName(), developer.class.getName(), Phone.next(activity));
        }
        developer about = Robolectric.buildActivity(developer.class).setup().get();
        // developer shows its developer_text string and closes on up.
        assertTrue(Phone.texts(about.getWindow().getDecorView()).contains(about.getString(R.string.developer_text)));
        about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(about.isFinishing());
    }
}
