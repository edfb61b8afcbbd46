/*
 * Callbacks for trend, app and video loading and for a download's life. DownloadJob uses the last
 * four: start in its constructor, progress as a whole percent, then either the finished path or an
 * error text.
 */
package app.download.fetch;

import com.brivadex.video.downloader.tt.model.db.VideoModel;
import com.brivadex.video.downloader.tt.model.trend.NewAppModel;
import com.brivadex.video.downloader.tt.model.trend.TrendVideoModel;

import java.util.ArrayList;

public interface TrendCallback {
    void onRequestFinished();

    void onNewAppLoaded(NewAppModel response);

    void onTrendVideosLoaded(ArrayList<TrendVideoModel> trends);

    void onVideoLoaded(VideoModel video);

    void onDownloadError(String err);

    void onDownloadStart();

    void onDownloadProgress(int progress);

    void onDownloadFinished(String path, boolean isAudio);
}
