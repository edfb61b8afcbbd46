package app.media.download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import com.brivadex.video.downloader.tt.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the video editor: where edits are written, the file behind a picked video, and the
 * copy of a finished edit in the gallery.
 */
public class MediaFileUtils {
    private static final String TAG = "MediaFileUtils";

    /**
     * The file an edit named name is written to, in the app's cache ("edited" folder). Characters
     * other than letters, digits, '.', '-' and '_' become '_', so the path is one ffmpeg argument.
     */
    public static File getCacheFile(String name, String ext) {
        return cacheFile("edited", name + ext);
    }

    private static File cacheFile(String folder, String name) {
        File dir = new File(App.appContext.getCacheDir(), folder);
        dir.mkdirs();
        return new File(dir, name.replaceAll("[^A-Za-z0-9._-]", "_"));
    }

    /**
     * A path ffmpeg can read for uri, without spaces: a file uri's (or a bare path's) own path,
     * a content uri's _data column when that file is readable, otherwise a copy of its bytes in
     * the cache (a folder apart from the edits, so an edit never overwrites its own input).
     */
    public static String getPathFromUri(Uri uri) {
        ContentResolver resolver = App.appContext.getContentResolver();
        String name = "picked_" + System.currentTimeMillis();
        String path = uri.getPath();
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            if (path == null || !path.contains(" ")) {
                return path;
            }
            name = new File(path).getName();
        } else {
            try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    String dataPath = data >= 0 ? cursor.getString(data) : null;
                    if (dataPath != null && !dataPath.contains(" ") && new File(dataPath).canRead()) {
                        return dataPath;
                    }
                    int displayName = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (displayName >= 0 && cursor.getString(displayName) != null) {
                        name = cursor.getString(displayName);
                    }
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "query " + uri, e);
            }
        }
        File copy = cacheFile("picked", name);
        try (InputStream in = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                ? resolver.openInputStream(uri) : new FileInputStream(path);
             OutputStream out = new FileOutputStream(copy)) {
            copyStream(in, out);
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot read " + uri, e);
            return path;
        }
    }

    /**
     * Copies the finished edit at path into the gallery: Movies for videos, Pictures for GIFs,
     * through MediaStore on Android 10 and later, else into the public folder and the scanner.
     * A failure is logged.
     */
    public static void saveToGallery(String path) {
        File file = new File(path);
        boolean gif = path.toLowerCase().endsWith(".gif");
        String folder = gif ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = App.appContext.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
                values.put(MediaStore.MediaColumns.MIME_TYPE, gif ? "image/gif" : "video/mp4");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                Uri collection = gif
                        ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                        : MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                Uri item = resolver.insert(collection, values);
                if (item == null) {
                    Log.e(TAG, "the media store took no row for " + path);
                    return;
                }
                try (InputStream in = new FileInputStream(file);
                     OutputStream out = resolver.openOutputStream(item)) {
                    copyStream(in, out);
                }
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                resolver.update(item, values, null, null);
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(folder);
                dir.mkdirs();
                File copy = new File(dir, file.getName());
                try (InputStream in = new FileInputStream(file);
                     OutputStream out = new FileOutputStream(copy)) {
                    copyStream(in, out);
                }
                MediaScannerConnection.scanFile(App.appContext, new String[]{copy.getAbsolutePath()}, null, null);
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot save " + path + " to the gallery", e);
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
