package app.trend.dialog;

import android.view.View;

import com.brivadex.video.downloader.tt.model.trend.TrendVideoModel;

/**
 * Click handler for the audio button. It passes true to onDownload, where VideoDownloadClick
 * passes false.
 */
public final class AudioDownloadClick implements View.OnClickListener {
    public final TrendPreviewDialog.TrendDownloadListener callback;
    public final TrendVideoModel model;

    public final void onClick(View view) {
        TrendPreviewDialog.TrendDownloadListener callback = this.callback;
        TrendVideoModel model = this.model;
        // A null listener makes the click do nothing.
        if (callback != null) {
            callback.onDownload(true, model);
        }
    }

    public AudioDownloadClick(TrendPreviewDialog.TrendDownloadListener trendDownloadListener, TrendVideoModel trendVideoModel) {
        this.callback = trendDownloadListener;
        this.model = trendVideoModel;
    }
}
