/*
 * Defers a download until an ad finishes. The constructor captures a HomeFragment and the link,
 * description and transform flag. onComplete then passes those three values unchanged to the
 * fragment's downloader.requestDownload.
 */
package app.ui.rate;

import com.brivadex.video.downloader.tt.ads.Ads;
import com.brivadex.video.downloader.tt.ui.fragment.HomeFragment;

public final class HomeAdCallback implements Ads.AdCallback {
    public final HomeFragment fragment;
    public final String link;
    public final String desc;
    public final boolean needTransform;

    public HomeAdCallback(HomeFragment fragment, String link, String desc, boolean needTransform) {
        this.fragment = fragment;
        this.link = link;
        this.desc = desc;
        this.needTransform = needTransform;
    }

    @Override
    public final void onComplete() {
        this.fragment.downloader.requestDownload(this.link, this.desc, this.needTransform);
    }
}
