/*
 * Hides the keyboard whenever the observed view scrolls by calling the fragment's hideKeyboard.
 * The scroll offsets passed in are ignored, so any scroll in any direction triggers it.
 */
package app.ui.rate;

import android.view.View;

import com.brivadex.video.downloader.tt.ui.fragment.HomeFragment;

public final class HomeScrollListener implements View.OnScrollChangeListener {
    public final HomeFragment fragment;

    public HomeScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.fragment.hideKeyboard();
    }
}
