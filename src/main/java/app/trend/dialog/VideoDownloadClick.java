package app.trend.dialog;

import android.view.View;

import app.ui.listener.TrendDownloadHandler;
import com.brivadex.video.downloader.tt.model.trend.TrendVideoModel;

/**
 * Click handler for the video button. It matches AudioDownloadClick except that it passes false to
 * activityCallback.
 */
public final class VideoDownloadClick implements View.OnClickListener {
    public final TrendPreviewDialog.TrendDownloadListener callback;
    public final TrendVideoModel model;

    public final void onClick(View view) {
        TrendPreviewDialog.TrendDownloadListener callback = this.callback;
        TrendVideoModel model = this.model;
        // Nothing happens with a null listener. Otherwise the listener must be a
        // TrendDownloadHandler, or a ClassCastException is thrown.
        if (callback != null) {
            ((TrendDownloadHandler) callback).activityCallback(false, model);
        }
    }

    public VideoDownloadClick(TrendPreviewDialog.TrendDownloadListener trendDownloadListener, TrendVideoModel trendVideoModel) {
        this.callback = trendDownloadListener;
        this.model = trendVideoModel;
    }
}
