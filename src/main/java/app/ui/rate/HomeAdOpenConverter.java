/*
 * Opens the video converter screen once an ad completes. onComplete builds an explicit Intent from
 * the fragment's activity to VideoConverterActivity and starts it through the fragment.
 */
package app.ui.rate;

import android.content.Intent;

import com.brivadex.video.downloader.tt.ads.Ads;
import com.brivadex.video.downloader.tt.ui.activity.VideoConverterActivity;
import com.brivadex.video.downloader.tt.ui.fragment.HomeFragment;

public final class HomeAdOpenConverter implements Ads.AdCallback {
    public final HomeFragment fragment;

    public HomeAdOpenConverter(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        HomeFragment fragment = this.fragment;
        Intent intent = new Intent(fragment.getActivity(), VideoConverterActivity.class);
        fragment.startActivity(intent);
    }
}
