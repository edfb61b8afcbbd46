/*
 * Tests WebActivity through VideoFileListFragmentTest's helpers. A downloaded record is saved, the
 * Downloads page is opened, and the author entry in the row's menu is chosen. The intent this
 * starts must open the author page in the WebView. A second test checks which URLs the
 * WebViewClient keeps inside, and that a missing or empty author_id closes the screen with a
 * toast.
 */
package com.brivadex.video.downloader.tt.ui.activity;

import static com.brivadex.video.downloader.tt.ui.fragment.history.VideoFileListFragmentTest.launchOnDownloads;
import static com.brivadex.video.downloader.tt.ui.fragment.history.VideoFileListFragmentTest.menu;
import static com.brivadex.video.downloader.tt.ui.fragment.history.VideoFileListFragmentTest.page;
import static com.brivadex.video.downloader.tt.ui.fragment.history.VideoFileListFragmentTest.record;
import static com.brivadex.video.downloader.tt.ui.fragment.history.VideoFileListFragmentTest.row;
import static com.brivadex.video.downloader.tt.ui.fragment.history.VideoFileListFragmentTest.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebViewClient;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.TestSupport;
import com.brivadex.video.downloader.tt.ui.fragment.history.VideoFileListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The author page opened from a downloaded video's menu, and its URL rule.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void authorPageOpensFromTheVideoMenu() throws Exception {
        Context app = TestSupport.prepareDevice();
        File video = TestSupport.makeVideo(app.getFilesDir(), "clip1", 1);
        // The title "Sunset at sea" is what row uses to find this record in the list.
        save(record("https://stub/clip1", video, null, "Sunset at sea", "6001"));
        MainActivity main = launchOnDownloads();
        menu(row(page(main, VideoFileListFragment.class).recycler_video, "Sunset at sea"), R.id.bt_open_author);

        // The menu only records the started intent, so WebActivity is built from it explicitly.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        assertEquals("https://www.tiktok.com/@stub_id", shadowOf(web.webview).getLastLoadedUrl());
    }

    /** Only tiktok.com/@ pages load inside; no author id -> "Bad link" and the screen closes. */
    @Test
    public void urlRuleAndMissingId() {
        Context app = TestSupport.prepareDevice();
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent(app, WebActivity.class).putExtra("author_id", "someone")).setup().get();
        WebViewClient client = shadowOf(web.webview).getWebViewClient();
        // false lets the WebView load the URL itself. That holds for tiktok.com "@" pages both
        // with and without "www".
        assertFalse(client.shouldOverrideUrlLoading(web.webview, "https://www.tiktok.com/@other/video/1"));
        assertFalse(client.shouldOverrideUrlLoading(web.webview, "https://tiktok.com/@other"));
        // true keeps the URL out: a tiktok.com page without "@", and another host whose path has
        // "@".
        assertTrue(client.shouldOverrideUrlLoading(web.webview, "https://www.tiktok.com/foryou"));
        assertTrue(client.shouldOverrideUrlLoading(web.webview, "https://example.com/@other"));

        // Two bad intents: one with no author_id extra and one with an empty value.
        for (Intent bad : new Intent[]{new Intent(app, WebActivity.class),
                new Intent(app, WebActivity.class).putExtra("author_id", "")}) {
            ShadowToast.reset();
            WebActivity closed = Robolectric.buildActivity(WebActivity.class, bad).setup().get();
            assertEquals("Bad link", ShadowToast.getTextOfLatestToast());
            assertTrue(closed.isFinishing());
            // No URL was loaded before the screen finished.
            assertNull(shadowOf(closed.webview).getLastLoadedUrl());
        }
    }
}
