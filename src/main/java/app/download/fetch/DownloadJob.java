/*
 * Holds one download's state and starts it. The constructor fixes timestamped audio and video
 * names, reports the start, builds a message handler, then queues a DownloadTask on a
 * single-thread executor. The task reads the job's public fields on the worker thread and reports
 * back through reportProgress and direct handler messages. The handler uses each message's arg1 to
 * pick the listener callback. getPathFromUri turns a MediaStore URI into a file path for the task.
 */
package app.download.fetch;

import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.brivadex.video.downloader.tt.App;

import common.helper.EditorHelper;
import app.network.LinkDownloadListener;

import okhttp3.ResponseBody;

import java.io.File;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadJob {
    public File outputFile;
    public String url;
    public ResponseBody body;
    public DownloadListener listener;
    public boolean isAudio;
    public String baseName;
    public String filePrefix;
    public String audioFileName;
    public String videoFileName;
    public ExecutorService executor;
    public Handler mainHandler;

    /**
     * A null listener skips every callback, the start included. A non-null one must be a
     * LinkDownloadListener, because each callback casts to it.
     */
    public DownloadJob(ResponseBody body, String url, boolean isAudio, DownloadListener listener){
        outputFile = new File("temp/tTok_file.mp4");
        this.url = "";
        this.isAudio = false;
        baseName = "tTok";
        filePrefix = "tTok_";
        audioFileName = "";
        videoFileName = "";
        executor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
        this.body = body;
        this.url = url;
        this.isAudio = isAudio;
        this.listener = listener;

        // Both names share one millisecond timestamp, so a time of 1234 gives tTok_1234.mp4 and
        // tTok_1234.mp3.
        long currentTime = new Date().getTime();
        this.videoFileName = this.filePrefix + currentTime + ".mp4";
        this.audioFileName = this.filePrefix + currentTime + ".mp3";

        if(this.listener != null){
            ((LinkDownloadListener)this.listener).outer.owner.trendCallback.onDownloadStart();
        }
        // arg1: 3 = progress percent, 4 = finished path, 5 = error message
        mainHandler = new Handler() {
            @Override
            public void handleMessage( Message msg) {
                // Messages that arrive while the listener is null are dropped.
                if (DownloadJob.this.listener != null){
                    switch (msg.arg1){
                        case 3:
                            int downloaded = (int) msg.obj; // percent downloaded
                            ((LinkDownloadListener)DownloadJob.this.listener).outer.owner.trendCallback.onDownloadProgress(downloaded);
                            break;
                        case 4:
                            String path = (String) msg.obj;
                            ((LinkDownloadListener)DownloadJob.this.listener).outer.owner.trendCallback.onDownloadFinished(path, isAudio);
                            EditorHelper.onSaveFinished();
                            break;
                        case 5:
                            String error = (String) msg.obj;
                            ((LinkDownloadListener)DownloadJob.this.listener).outer.owner.trendCallback.onDownloadError(error);
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        // The handler is assigned before the task is queued because the task posts to it from the
        // worker thread.
        this.executor.execute(new DownloadTask(this));
        // The thread ends once the task has run.
        this.executor.shutdown();
    }

    /**
     * Reads the _data column of the row behind a content URI and returns its first value. A null
     * cursor yields uri.getPath(), and a non-content scheme or an empty result yields an empty
     * string.
     */
    public String getPathFromUri(Uri uri){
        String[] projection = {"_data"};
        Cursor cursor = App.appContext.getContentResolver().query(uri, projection, null, null, null);
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            if (cursor == null) {
                return uri.getPath();
            }
            int idx = cursor.getColumnIndexOrThrow("_data");
            if (cursor.moveToFirst()) {
                String path = cursor.getString(idx);
                cursor.close();
                return path;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return "";
    }

    /**
     * Only the first pair is read: the bytes copied so far, then the total length.
     */
    public void reportProgress(Pair<Integer, Long>... progress) {
        String s = progress[0].second + " ";
        // A length of zero or less, as for an unknown size, sends no progress. For example, 1023
        // of 2048 bytes gives 49.95, which is sent as 49.
        if (progress[0].second > 0) {
            double currentLength = progress[0].first;
            double toDownload = progress[0].second;
            double percentage = currentLength / toDownload * 100;
            Message message = mainHandler.obtainMessage();
            message.arg1 = 3;
            message.obj = (int) percentage;
            mainHandler.sendMessage(message);
        }
        // A first value of -1 is the task's failure signal, and its paired -1 length also skips
        // the progress branch.
        if(progress[0].first == -1){
            Message message = mainHandler.obtainMessage();
            message.arg1 = 5;
            message.obj = "Error downloading";
            mainHandler.sendMessage(message);
        }
    }

}
