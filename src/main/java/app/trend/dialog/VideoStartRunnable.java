/*
 * Starts playback of the dialog's video view when run; TrendPreviewDialog.show posts it after a
 * 200 ms delay.
 */
package app.trend.dialog;

public final class VideoStartRunnable implements Runnable {
    public final TrendPreviewDialog dialog;

    public final void run() {
        this.dialog.videoView.start();
    }

    public VideoStartRunnable(TrendPreviewDialog trendPreviewDialog) {
        this.dialog = trendPreviewDialog;
    }
}
