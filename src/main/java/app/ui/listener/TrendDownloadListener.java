/*
 * Connects the preview dialog's download action to the trending activity. It closes the activity's
 * dialog if it is showing and logs an analytics event stamped with the current time in seconds. It
 * then starts the download of the chosen model, as audio when isAudio is true.
 */
package app.ui.listener;

import com.brivadex.video.downloader.tt.model.trend.TrendVideoModel;
import com.brivadex.video.downloader.tt.ui.activity.MainActivity;
import com.brivadex.video.downloader.tt.ui.activity.TrendingActivity;

import app.trend.dialog.TrendPreviewDialog;

import java.util.Date;

public final class TrendDownloadListener implements TrendPreviewDialog.TrendDownloadListener {
    public final TrendingActivity.TrendClickListener activityCallback;

    @Override
    public final void onDownload(boolean isAudio, TrendVideoModel model) {
        TrendingActivity.TrendClickListener callback = this.activityCallback;
        if (callback.trendingActivity.dialog != null && callback.trendingActivity.dialog.isShowing()) {
            callback.trendingActivity.dialog.dismiss();
        }
        // Integer division drops the milliseconds; for example, 5999 ms becomes "5".
        MainActivity.sendAnalyticsGoogle("download_from_trend_window", "download_from_trend_window", String.valueOf(new Date().getTime() / 1000));
        callback.trendingActivity.downloadVideo(isAudio, model);
    }

    public TrendDownloadListener(TrendingActivity.TrendClickListener clickListener) {
        this.activityCallback = clickListener;
    }
}
