/*
 * Runnable that hides the fragment's download-success layout by setting ll_download_success to
 * GONE, so the layout no longer takes up space.
 */
package app.ui.rate;

import android.view.View;

import com.brivadex.video.downloader.tt.ui.fragment.HomeFragment;

public class HomeHideSuccessRunnable implements Runnable {
    public final HomeFragment fragment;

    public HomeHideSuccessRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.ll_download_success.setVisibility(View.GONE);
    }
}
