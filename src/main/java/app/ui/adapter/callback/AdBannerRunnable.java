/*
 * A deferred action that, when run, hands the ad container view of the holder it was built with to
 * Ads.showVideoBanner.
 */
package app.ui.adapter.callback;

import com.brivadex.video.downloader.tt.ads.Ads;
import com.brivadex.video.downloader.tt.ui.adapter.holder.TrendingVideoModelViewHolder;

public final class AdBannerRunnable implements Runnable {
    public final TrendingVideoModelViewHolder holder;

    @Override
    public final void run() {
        Ads.showVideoBanner(this.holder.ad_view_container);
    }

    public AdBannerRunnable(TrendingVideoModelViewHolder trendingVideoModelViewHolder) {
        this.holder = trendingVideoModelViewHolder;
    }
}
