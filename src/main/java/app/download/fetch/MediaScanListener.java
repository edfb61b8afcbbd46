package app.download.fetch;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Told when the media scanner has indexed a finished download; logs the file and its media URI.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final DownloadJob job;

    public MediaScanListener(DownloadJob job) {
        this.job = job;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + " (" + job.url + ") -> uri=" + uri);
    }
}
