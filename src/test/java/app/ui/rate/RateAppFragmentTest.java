/*
 * Drives the rate sheet end to end against the stub backend. Each test prepares the device, starts
 * the backend, opens the sheet with openSheet, picks stars with touchStar and taps a button. It
 * then checks the posts the server recorded, the saved prefs and the activity the app started. The
 * activity field is shared by openSheet and assertSheetGone, so openSheet must run first in each
 * test. It launches MainActivity on the first call and reuses it for later openings, and
 * stopServer stops the backend after each test, even one that failed.
 */
package app.ui.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.TestSupport;
import com.brivadex.video.downloader.tt.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import app.media.download.AppPrefs;
import stub.backend.BackendServer;

/**
 * The rate sheet, opened from the Settings tab, posts stars and comment to the stub's add_rate.
 */
@RunWith(RobolectricTestRunner.class)
public class RateAppFragmentTest {
    /**
     * Set by each test through TestSupport.startBackend; it stays null if a test fails before
     * that, which is why stopServer checks it.
     */
    private BackendServer server;
    /**
     * Launched by the first openSheet call and kept for the rest of the test, so later openings
     * reuse the Settings screen already shown.
     */
    private MainActivity activity;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void fourStarsPostAndOpenTheStore() throws Exception {
        Application app = (Application) TestSupport.prepareDevice();
        server = TestSupport.startBackend(TestSupport.tempDir("rate"));
        RateAppFragment sheet = openSheet();

        touchStar(sheet, 4);
        // The comment is typed with spaces around it, and the post checked below must carry it
        // trimmed.
        sheet.commentInput.setText("  Works well  ");
        TestSupport.click(sheet.getView(), R.id.tv_confirm);

        // The post arrives after the click returns, so waitFor keeps the main looper running until
        // the stub holds one record. The rating is sent as a float string, so four stars arrive as
        // "4.0".
        TestSupport.waitFor(() -> server.getRates().size() == 1, "the rating post");
        Map<String, String> record = server.getRates().get(0);
        assertEquals("Works well", record.get("comment"));
        assertEquals("4.0", record.get("rating"));
        // At four stars the app stores -1 under KEY_NEXT_RATE and starts a VIEW intent on the
        // market: store link.
        assertEquals(-1L, AppPrefs.INSTANCE.preferences.getLong("KEY_NEXT_RATE", 0L));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertSheetGone();

        // No store app: the listing opens in the browser.
        shadowOf(app).checkActivities(true);
        // With activity checking switched on above, Robolectric records only intents that some
        // registered activity resolves. This fake browser, with an http VIEW filter, is the only
        // target the fallback link can reach.
        ComponentName browser = new ComponentName("browser", "browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // The store intent is recorded as soon as confirm is clicked, while the second post is
        // waited for afterwards; no comment is typed this time.
        sheet = openSheet();
        touchStar(sheet, 5);
        TestSupport.click(sheet.getView(), R.id.tv_confirm);
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shadowOf(app).getNextStartedActivity().getDataString());
        TestSupport.waitFor(() -> server.getRates().size() == 2, "the second post");
        assertEquals("5.0", server.getRates().get(1).get("rating"));
    }

    @Test
    public void closeLaterAndLowRatingOpenNoStore() throws Exception {
        Application app = (Application) TestSupport.prepareDevice();
        server = TestSupport.startBackend(TestSupport.tempDir("rate"));

        RateAppFragment sheet = openSheet();
        // Picking stars and then closing, or choosing ask me later, dismisses the sheet without a
        // post; the later check that exactly one rate exists shows neither one posted.
        touchStar(sheet, 5);
        TestSupport.click(sheet.getView(), R.id.item_view_close);
        assertSheetGone();
        sheet = openSheet();
        TestSupport.click(sheet.getView(), R.id.tv_ask_me_later);
        assertSheetGone();

        // Below four stars the rating is posted, but nothing else happens.
        sheet = openSheet();
        // Each opening is a new sheet with no stars, even though five were picked on the sheet
        // closed above.
        assertEquals(0f, sheet.ratingBar.getRating(), 0f);
        touchStar(sheet, 3);
        TestSupport.click(sheet.getView(), R.id.tv_confirm);
        TestSupport.waitFor(() -> !server.getRates().isEmpty(), "the rating post");
        List<Map<String, String>> rates = server.getRates();
        assertEquals(1, rates.size());
        assertEquals("3.0", rates.get(0).get("rating"));
        // An empty comment box is posted as an empty string, not left out.
        assertEquals("", rates.get(0).get("comment"));
        assertSheetGone();
        // Below four stars no store intent is started and KEY_NEXT_RATE is never written.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(AppPrefs.INSTANCE.preferences.contains("KEY_NEXT_RATE"));

        // Once KEY_SHOW_RATE is false the sheet no longer opens.
        AppPrefs.INSTANCE.editor.putBoolean("KEY_SHOW_RATE", false).commit();
        // The row is still clicked, but assertSheetGone shows no sheet was added.
        TestSupport.click(activity.getWindow().getDecorView(), R.id.rl_rate_the_app);
        assertSheetGone();
    }

    /** Starts the app, opens Settings and taps its rate row. */
    private RateAppFragment openSheet() {
        // First call only: launch, switch to the Settings tab, then drain the recorded started
        // activities, so later getNextStartedActivity calls see only what the sheet starts.
        if (activity == null) {
            activity = TestSupport.launch().get();
            TestSupport.click(activity.getWindow().getDecorView(), R.id.ll_settings);
            while (shadowOf(activity.getApplication()).getNextStartedActivity() != null) {
            }
        }
        TestSupport.click(activity.getWindow().getDecorView(), R.id.rl_rate_the_app);
        // The sheet is found by its class name, the tag it is shown under; assertSheetGone looks
        // up the same tag.
        RateAppFragment sheet = (RateAppFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(RateAppFragment.class.getName());
        assertTrue(sheet.getDialog().isShowing());
        return sheet;
    }

    private void assertSheetGone() {
        // Dismissal runs through the main looper, so the looper is idled before checking that the
        // fragment has left the manager.
        TestSupport.idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(RateAppFragment.class.getName()));
    }

    /** A finger down and up over the given star of the sheet's rating bar. */
    private static void touchStar(RateAppFragment sheet, int star) {
        View bar = sheet.ratingBar;
        // A zero width would mean the bar was never laid out, and every touch would land at x = 0.
        assertTrue(bar.getWidth() > 0);
        // Aims at the middle of the given star, taking the bar as five equal stars: on a 500 px
        // bar, star 4 gives 500 × 3.5 / 5 = 350.
        float x = bar.getWidth() * (star - 0.5f) / 5f;
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up use the same time and point; the bar takes its rating from where the
            // touch lands.
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            bar.dispatchTouchEvent(event);
            event.recycle();
        }
        // Checks that the touch set exactly the star asked for.
        assertEquals(star, sheet.ratingBar.getRating(), 0f);
    }
}
