/*
 * Drives the Settings tab of MainActivity under Robolectric by clicking its rows and checking the
 * intents, toasts or dialogs that result. Each test prepares the device through TestSupport and
 * opens the tab with openSettings, which also stores the launched activity for settings() to read
 * later. Started intents are taken one at a time from the application shadow's queue, and
 * openSettings empties that queue first so each read matches the last click. The title-tap test
 * moves time only by idling the main looper, which places taps inside or outside the three-second
 * window it checks.
 */
package com.brivadex.video.downloader.tt.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.TestSupport;
import com.brivadex.video.downloader.tt.ui.activity.MainActivity;
import com.brivadex.video.downloader.tt.ui.dialog.DialogShowLogDownloads;
import com.brivadex.video.downloader.tt.ui.dialog.FaqDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The Settings tab's rows (the rate row is covered by RateAppFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * Set by openSettings and read by settings(). JUnit makes a new test instance per method, so
     * it always holds the current test's activity.
     */
    private MainActivity activity;

    @Test
    public void rowsOpenTheirTargets() {
        // The Context is cast to Application so that shadowOf gives the application shadow with
        // its started-activity queue.
        Application app = (Application) TestSupport.prepareDevice();
        View root = openSettings();

        TestSupport.click(root, R.id.rl_share_with_friends);
        // Share goes out as a chooser, and the real send intent is nested in its EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the prefix is checked, so whatever follows the scheme in the shared text may
        // change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Let me recommend you this application: https://"));

        TestSupport.click(root, R.id.rl_how_it_work);
        // The queue is read right after each click, so each ACTION_VIEW intent is matched to its
        // own row and must carry exactly the expected data string.
        assertView(shadowOf(app).getNextStartedActivity(), "https://videos.example/watch?v=how-it-works");
        TestSupport.click(root, R.id.rl_privacy_policy);
        assertView(shadowOf(app).getNextStartedActivity(), "https://cliploader.example/privacy");

        TestSupport.click(root, R.id.rl_feedback);
        // Feedback also goes through a chooser, with a fixed title and a mail intent nested
        // inside.
        chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send mail...", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        // EXTRA_EMAIL is an array, and only its first recipient is checked.
        assertEquals("feedback@cliploader.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Feedback about ClipLoader", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // FAQ: one row per title, a title tap opens/closes its body and swaps the icon; one dialog only.
        TestSupport.click(root, R.id.rl_faq);
        // The FAQ opens a dialog rather than an activity, so it is read from ShadowDialog and not
        // from the intent queue.
        FaqDialog faq = (FaqDialog) ShadowDialog.getLatestDialog();
        assertTrue(faq.isShowing());
        String[] titles = app.getResources().getStringArray(R.array.title_faq);
        LinearLayout rows = faq.ll_view_container;
        // There is one row per title_faq entry. Row 1 is used so that a row other than the first
        // shows that the title and body arrays stay aligned.
        assertEquals(titles.length, rows.getChildCount());
        TextView title = rows.getChildAt(1).findViewById(R.id.tv_title_row_faq);
        TextView body = rows.getChildAt(1).findViewById(R.id.tv_body_row_faq);
        assertEquals(titles[1], title.getText().toString());
        assertEquals(app.getResources().getStringArray(R.array.body_faq)[1], body.getText().toString());
        // Bodies start collapsed, and each title tap toggles its own body.
        assertEquals(View.GONE, body.getVisibility());
        title.performClick();
        assertEquals(View.VISIBLE, body.getVisibility());
        // Index 2 of getCompoundDrawables is the right-hand drawable. The shadow reports the
        // resource it was made from, which is the minus icon while the body is open.
        assertEquals(R.drawable.ic_minus_red, shadowOf(title.getCompoundDrawables()[2]).getCreatedFromResId());
        title.performClick();
        assertEquals(View.GONE, body.getVisibility());
        assertEquals(R.drawable.ic_plus_red, shadowOf(title.getCompoundDrawables()[2]).getCreatedFromResId());
        TestSupport.click(root, R.id.rl_faq);
        // A second tap on the FAQ row must reuse the showing dialog. If a new one were created,
        // getLatestDialog would return it and this identity check would fail.
        assertTrue(faq == ShadowDialog.getLatestDialog());
        // The close button lives in the dialog's own window, so it is looked up from that window's
        // decor view.
        TestSupport.click(faq.getWindow().getDecorView(), R.id.item_view_close);
        assertFalse(faq.isShowing());
    }

    @Test
    public void noHandlerShowsToasts() {
        Application app = (Application) TestSupport.prepareDevice();
        View root = openSettings();
        // With checkActivities(true), startActivity throws when no activity matches the intent, as
        // on a device with no browser or mail app. The checks below expect a toast in each case
        // instead.
        shadowOf(app).checkActivities(true);

        TestSupport.click(root, R.id.rl_how_it_work);
        // The expected text is compared character for character, leading space included.
        assertEquals(" You don't have any browser to open web page", ShadowToast.getTextOfLatestToast());
        TestSupport.click(root, R.id.rl_feedback);
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
        SettingsFragment fragment = settings();
        // openUrl is called directly with text that is not a link, a case no row click produces.
        fragment.openUrl("not a link");
        assertEquals(" This is not a valid link", ShadowToast.getTextOfLatestToast());
        // None of the three attempts may leave a started intent in the queue.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void tenTitleTapsWithinThreeSecondsOpenTheLog() {
        TestSupport.prepareDevice();
        View root = openSettings();

        // Nine taps and then eleven, each batch followed by a full 3 s of idle time. Neither batch
        // may open the log.
        tapTitle(root, 9);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        tapTitle(root, 11);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // getLatestDialog may return null or some other dialog, and instanceof is false for both,
        // so only a log dialog fails this check.
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogShowLogDownloads);

        // Ten taps, the last just before the 3 s window closes.
        tapTitle(root, 9);
        // The first nine taps are followed by 2900 ms of idle time, so the tenth tap lands 100 ms
        // before the 3 s mark.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        tapTitle(root, 1);
        // Idling the last 100 ms reaches the 3 s mark, after which the log dialog must be showing.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Dialog log = ShadowDialog.getLatestDialog();
        assertTrue(log instanceof DialogShowLogDownloads);
        assertTrue(log.isShowing());
        // The tap counter must be back at 0 once the log opens, so the next series starts from
        // zero.
        assertEquals(0, settings().titleClickCount);
    }

    private View openSettings() {
        // Launches MainActivity, keeps it in the field for settings(), and switches to the
        // Settings tab through its bottom item.
        activity = TestSupport.launch().get();
        View root = activity.getWindow().getDecorView();
        TestSupport.click(root, R.id.ll_settings);
        // Drops what the start launched (the permission request).
        while (shadowOf(activity.getApplication()).getNextStartedActivity() != null) {
        }
        return root;
    }

    private SettingsFragment settings() {
        // Returns the fragment shown in the main container. The cast fails if a different tab's
        // fragment is there.
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rl_fragment_container);
    }

    private static void tapTitle(View root, int times) {
        // Clicks the Settings title the given number of times, back to back.
        for (int i = 0; i < times; i++) {
            TestSupport.click(root, R.id.tv_title_settings);
        }
    }

    private static void assertView(Intent intent, String url) {
        // Checks that a link row fired a view intent for exactly the given data string.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
