package app.trend.dialog;

import android.view.View;

import com.brivadex.video.downloader.tt.model.trend.TrendVideoModel;

/**
 * Click handler for the video button. It matches AudioDownloadClick except that it passes false to
 * onDownload.
 */
public final class VideoDownloadClick implements View.OnClickListener {
    public final TrendPreviewDialog.TrendDownloadListener callback;
    public final TrendVideoModel model;

    public final void onClick(View view) {
        TrendPreviewDialog.TrendDownloadListener callback = this.callback;
        TrendVideoModel model = this.model;
        // Nothing happens with a null listener.
        if (callback != null) {
            callback.onDownload(false, model);
        }
    }

    public VideoDownloadClick(TrendPreviewDialog.TrendDownloadListener trendDownloadListener, TrendVideoModel trendVideoModel) {
        this.callback = trendDownloadListener;
        this.model = trendVideoModel;
    }
}
