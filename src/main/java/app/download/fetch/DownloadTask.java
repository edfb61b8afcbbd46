/*
 * Copies a response body to storage on the job's worker thread and reports through the job's
 * handler. Both routes read in 4096-byte chunks, call reportProgress after each chunk and close
 * their streams in a finally block. The MediaStore route inserts a pending row, fills it through
 * the resolver, then clears the pending flag and reads back the row's file path. The file route
 * picks a per-type folder, probes it and falls back to the storage root. The resulting file goes
 * into job.outputFile for the scan and the finish message.
 */
package app.download.fetch;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Pair;

import com.brivadex.video.downloader.tt.App;
import com.brivadex.video.downloader.tt.ui.activity.MainActivity;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

/**
 * Runs one download on the job's executor. On API 29+ a non-audio job with a body is written
 * through MediaStore, and every other job is written to a file path. A finished copy ends by
 * scanning job.outputFile and posting its absolute path to the main handler; a failed one posts
 * the error instead.
 */
public final class DownloadTask implements Runnable {

    /**
     * The job is shared with the thread that built it. The task reads its body, names and flags,
     * writes outputFile and posts through its handler.
     */
    public final DownloadJob job;

    public DownloadTask(DownloadJob job){
        this.job = job;
    }

    @Override
    public final void run(){
        InputStream is = null;
        OutputStream os = null;
        // Audio jobs, jobs with no body and devices below API 29 take the file route in the else
        // branch.
        if (Build.VERSION.SDK_INT >= 29 && !job.isAudio && job.body != null) {
            // As the DownloadJob constructor builds this name, it ends in .mp4, so the video
            // branch below is the one taken.
            String fileName = job.videoFileName;
            File file = null;
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                ContentResolver resolver = null;
                Uri collection = null;
                if (fileName.endsWith("mp4")) {
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
                    // DATE_ADDED is in seconds, so 5000 ms becomes 5.
                    values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                    // A pending row stays hidden from other apps until IS_PENDING is set back to 0
                    // after the copy.
                    values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                    resolver = App.appContext.getContentResolver();
                    collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                } else if (fileName.endsWith("mp3")) {
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC);
                    values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                    values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                    resolver = App.appContext.getContentResolver();
                    collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                } else {
                    // Any name not ending in mp4 or mp3 is filed as an image, and as a GIF only
                    // when it ends in gif.
                    values.put(MediaStore.MediaColumns.MIME_TYPE, fileName.endsWith("gif") ? "image/gif" : "image/jpeg");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                    values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                    values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                    resolver = App.appContext.getContentResolver();
                    collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                }

                Uri fileUri;
                if (collection != null && resolver != null) {
                    // insert can return null. requireNonNull below then throws an NPE, which the
                    // inner IOException catch does not take, so control reaches the outer catch,
                    // which reports the error.
                    fileUri = resolver.insert(collection, values);
                } else {
                    File cacheFile = new File(App.appContext.getCacheDir(), fileName);
                    if (cacheFile.exists()) {
                        for (File f : cacheFile.listFiles()) {
                        }
                    }

                    fileUri = Uri.fromFile(new File(job.getPathFromUri(Uri.EMPTY)));
                }

                try {
                    is = job.body.byteStream();
                    // The output stream is opened on the inserted row, so the bytes go to that
                    // MediaStore entry.
                    os = resolver.openOutputStream(Objects.requireNonNull(fileUri));
                    byte[] bytesIn = new byte[4096];
                    // contentLength is -1 when the size is unknown, and reportProgress then sends
                    // no percentage.
                    long fileLength = job.body.contentLength();
                    int read;
                    int total = 0;

                    while ((read = is.read(bytesIn)) != -1) {
                        os.write(bytesIn, 0, read);
                        total += read;

                        // One progress message is posted per chunk read, so a 40960-byte body read
                        // in full 4096-byte chunks sends ten.
                        job.reportProgress(new Pair<>(total, fileLength));
                    }
                } catch (IOException ignored){
                    ignored.printStackTrace();
                    // The row stays pending (hidden) and no finish message is sent.
                    job.reportProgress(new Pair<>(-1,-1L));
                    return;
                } finally {
                    // This finally block also runs on the early return above, so both streams are
                    // closed on failure too. The output is flushed before it is closed.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (os != null) {
                            os.flush();
                            os.close();
                        }
                    } catch (IOException e){
                        e.printStackTrace();
                    }
                }

                // the entry is complete, make it visible to other apps
                values.clear();
                // The values are cleared first so that the update writes only IS_PENDING.
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                App.appContext.getContentResolver().update(fileUri, values, null, null);

                // The row's _data column gives the path stored in outputFile. getPathFromUri
                // returns an empty string when the row has none.
                file = new File(job.getPathFromUri(fileUri));

            } catch (Exception e){
                // This catch only computes a target path. No bytes are copied in this branch, so
                // the error is reported and no finish message is sent.
                e.printStackTrace();

                File externalFile;
                if (Build.VERSION.SDK_INT >= 29) {
                    externalFile = new File(App.appContext.getExternalFilesDir(job.isAudio ? Environment.DIRECTORY_RINGTONES : Environment.DIRECTORY_DOWNLOADS), job.baseName);
                } else {
                    externalFile = new File(Environment.getExternalStoragePublicDirectory(job.isAudio ? Environment.DIRECTORY_RINGTONES : Environment.DIRECTORY_DOWNLOADS), job.baseName);
                }
                if(!externalFile.exists()){
                    externalFile.mkdir();
                }
                file = job.isAudio ? new File(externalFile, job.audioFileName) : new File(externalFile, fileName);
                job.reportProgress(new Pair<>(-1,-1L));
                return;
            }

            job.outputFile = file;
        } else {
            File externalFile;
            if (Build.VERSION.SDK_INT >= 29) {
                // On API 29+ the folder is app-specific external storage, and below that it is the
                // shared public folder. Audio goes under Ringtones and video under Downloads, each
                // in a baseName subfolder.
                externalFile = new File(App.appContext.getExternalFilesDir(job.isAudio ? Environment.DIRECTORY_RINGTONES : Environment.DIRECTORY_DOWNLOADS), job.baseName);
            } else {
                externalFile = new File(Environment.getExternalStoragePublicDirectory(job.isAudio ? Environment.DIRECTORY_RINGTONES : Environment.DIRECTORY_DOWNLOADS), job.baseName);
            }
            if(!externalFile.exists()){
                // mkdir creates only the last folder level, so the parent directory must already
                // exist.
                externalFile.mkdir();
            }

            // For example, an audio job below API 29 targets the public
            // Ringtones/tTok/tTok_1234.mp3.
            job.outputFile = job.isAudio ? new File(externalFile, job.audioFileName) : new File(externalFile, job.videoFileName);

            // probe whether the target is writable, else fall back to the storage root
            try {
                // Opening the stream creates or empties the target file, and the copy below then
                // writes it again.
                OutputStream fo = new FileOutputStream(job.outputFile);
                fo.close();
            }catch(IOException e){
                e.printStackTrace();
                File path = Environment.getExternalStorageDirectory();

                // The fallback keeps the same file name but drops the per-type folder.
                job.outputFile = job.isAudio ? new File(path.toString(), job.audioFileName) : new File(path.toString(), job.videoFileName);
            }

            try {
                is = job.body.byteStream();
                os = new FileOutputStream(job.outputFile);
                byte[] bytesIn = new byte[4096];
                long fileLength = job.body.contentLength();
                int read;
                int total = 0;
                while ((read = is.read(bytesIn)) != -1) {
                    os.write(bytesIn, 0, read);
                    total += read;

                    job.reportProgress(new Pair<>(total, fileLength));
                }
            } catch (IOException ignored){
                ignored.printStackTrace();
                job.reportProgress(new Pair<>(-1,-1L));
                return;
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (os != null) {
                        os.flush();
                        os.close();
                    }
                } catch (IOException e){
                    e.printStackTrace();
                }
            }
        }
        // The scan and the finish message are sent only for a finished copy.
        MediaScannerConnection.scanFile(App.appContext, new String[]{job.outputFile.toString()}, (String[]) null, new MediaScanListener(job));
        // arg1 4 makes the job's handler call onDownloadFinished with this path and the job's
        // isAudio flag.
        Message message = job.mainHandler.obtainMessage();
        message.arg1 = 4;
        message.obj = job.outputFile.getAbsolutePath();
        job.mainHandler.sendMessage(message);

        // An analytics event carrying the job's URL is sent after the finish message is queued.
        MainActivity.sendAnalyticsGoogle("main", "download_finished ", job.url);
    }
}
