/*
 * Starts MainActivity through TestSupport and checks what the start left behind: the database
 * answers, the App points at this activity, and the app-open ad manager logged ON_START.
 * assertScreen reads the fragment in the container and the alpha of each tab's icon and label,
 * where the selected tab is at 1 and the others at 0.5. The second test builds one more
 * MainActivity_ViewBinding over the launched views. It checks that unbinding clears the fields and
 * tab listeners, and that a second unbind throws.
 */
package com.brivadex.video.downloader.tt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.brivadex.video.downloader.tt.App;
import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.TestSupport;
import com.brivadex.video.downloader.tt.ui.fragment.DownloadFragment;
import com.brivadex.video.downloader.tt.ui.fragment.HomeFragment;
import com.brivadex.video.downloader.tt.ui.fragment.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import butterknife.Unbinder;
import io.realm.Realm;

/**
 * The app starts as Android starts it and the bottom tabs switch the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void startsOnHomeAndSwitchesTabs() {
        TestSupport.prepareDevice();
        ActivityController<MainActivity> controller = TestSupport.launch();
        MainActivity activity = controller.get();
        App app = (App) RuntimeEnvironment.getApplication();

        // The database is configured, and the registered observers have seen the start.
        assertTrue(Realm.getDefaultInstance().where(com.brivadex.video.downloader.tt.model.db.VideoModel.class).findAll().isEmpty());
        assertSame(activity, app.currentActivity);
        // This log line shows the app-open ad manager received ON_START from the process
        // lifecycle.
        assertTrue(ShadowLog.getLogsForTag("AppOpenAdManager").stream()
                .anyMatch(l -> l.msg.equals("Lifecycle.Event.ON_START !=null")));

        View root = activity.getWindow().getDecorView();
        assertScreen(activity, HomeFragment.class, 1f, 0.5f, 0.5f);
        // Each click goes through TestSupport.click, so the fragment switch runs before the check.
        TestSupport.click(root, R.id.ll_download_select);
        assertScreen(activity, DownloadFragment.class, 0.5f, 1f, 0.5f);
        TestSupport.click(root, R.id.ll_settings);
        assertScreen(activity, SettingsFragment.class, 0.5f, 0.5f, 1f);
        TestSupport.click(root, R.id.ll_home_select);
        assertScreen(activity, HomeFragment.class, 1f, 0.5f, 0.5f);
    }

    /** The binding's unbind lets go of the tab views and their click listeners, once. */
    @Test
    public void unbindReleasesTabs() {
        TestSupport.prepareDevice();
        MainActivity activity = TestSupport.launch().get();
        View root = activity.getWindow().getDecorView();
        // A second binding over the same activity and decor view binds the same fields and sets
        // its own click listeners on the tabs.
        Unbinder binding = new MainActivity_ViewBinding(activity, root);
        binding.unbind();
        assertNull(activity.tv_home);
        assertNull(activity.iv_settings);
        assertFalse(root.findViewById(R.id.ll_home_select).hasOnClickListeners());
        assertFalse(root.findViewById(R.id.ll_settings).hasOnClickListeners());
        // A binding can be unbound only once; the second call throws IllegalStateException.
        assertThrows(IllegalStateException.class, binding::unbind);
    }

    private static void assertScreen(MainActivity activity, Class<? extends Fragment> shown,
                                     float home, float downloads, float settings) {
        // The screen shown is whatever fragment currently sits in rl_fragment_container.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.rl_fragment_container);
        assertTrue(shown.isInstance(fragment));
        View root = activity.getWindow().getDecorView();
        // Icon and label of each tab must have the same alpha, matched exactly as floats.
        assertEquals(home, root.findViewById(R.id.tv_home).getAlpha(), 0f);
        assertEquals(home, root.findViewById(R.id.iv_home).getAlpha(), 0f);
        assertEquals(downloads, root.findViewById(R.id.tv_download).getAlpha(), 0f);
        assertEquals(downloads, root.findViewById(R.id.iv_download).getAlpha(), 0f);
        assertEquals(settings, root.findViewById(R.id.tv_settings).getAlpha(), 0f);
        assertEquals(settings, root.findViewById(R.id.iv_settings).getAlpha(), 0f);
    }
}
