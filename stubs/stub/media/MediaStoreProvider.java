/*
 * Stand-in for Android's media store provider (authority "media", android.provider.MediaStore),
 * which Robolectric doesn't have. A run registers it for "media" (e.g.
 * Robolectric.setupContentProvider(MediaStoreProvider.class, "media")); it then keeps real files
 * under the external storage directory, as the device's media store does.
 */
package stub.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * insert() of a collection URI (content://media/VOLUME/video/media and the like) creates the
 * file EXTERNAL_STORAGE/RELATIVE_PATH/DISPLAY_NAME (a free " (n)" name when it exists) and
 * returns the item URI; openFile() opens that file; query() answers _id, _data (the file's path),
 * _display_name, relative_path, mime_type, is_pending, date_added, _size; update() stores the
 * given columns (IS_PENDING); delete() removes the row and its file.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String[] COLUMNS = {
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.IS_PENDING, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE};

    private final Map<Long, Row> rows = new LinkedHashMap<>();
    private long nextId = 1;

    private static final class Row {
        final Uri collection;
        final File file;
        final ContentValues values;

        Row(Uri collection, File file, ContentValues values) {
            this.collection = collection;
            this.file = file;
            this.values = values;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues v = values == null ? new ContentValues() : new ContentValues(values);
        String name = v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        if (name == null || name.isEmpty()) name = "media_" + nextId;
        String relativePath = v.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        if (relativePath == null) relativePath = defaultFolder(uri);
        File dir = new File(Environment.getExternalStorageDirectory(), relativePath);
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        File file = freeFile(dir, name);
        try {
            if (!file.createNewFile()) return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        long id = nextId++;
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        v.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        rows.put(id, new Row(uri, file, v));
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Row row = row(uri);
        if (row == null) throw new FileNotFoundException("No media item " + uri);
        return ParcelFileDescriptor.open(row.file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        List<Map.Entry<Long, Row>> hits = new ArrayList<>();
        Row single = row(uri);
        for (Map.Entry<Long, Row> e : rows.entrySet()) {
            if (single != null ? e.getValue() == single : e.getValue().collection.equals(uri)) hits.add(e);
        }
        for (Map.Entry<Long, Row> e : hits) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) values[i] = column(e.getKey(), e.getValue(), columns[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Row row = row(uri);
        if (row == null || values == null) return 0;
        row.values.putAll(values);
        return 1;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        Row row = row(uri);
        if (row == null) return 0;
        rows.values().remove(row);
        row.file.delete();
        return 1;
    }

    @Override
    public synchronized String getType(Uri uri) {
        Row row = row(uri);
        return row == null ? null : row.values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }

    /**
     * The row an item URI (ending in its id) names, or null for a collection URI.
     */
    private Row row(Uri uri) {
        String last = uri.getLastPathSegment();
        if (last == null || !last.matches("\\d+")) return null;
        return rows.get(Long.parseLong(last));
    }

    private static Object column(long id, Row row, String column) {
        switch (column) {
            case MediaStore.MediaColumns._ID:
                return id;
            case MediaStore.MediaColumns.DATA:
                return row.file.getAbsolutePath();
            case MediaStore.MediaColumns.SIZE:
                return row.file.length();
            default:
                return row.values.get(column);
        }
    }

    private static String defaultFolder(Uri collection) {
        List<String> segments = collection.getPathSegments();
        String kind = segments.size() > 1 ? segments.get(1) : "";
        if (kind.equals("video")) return Environment.DIRECTORY_MOVIES;
        if (kind.equals("audio")) return Environment.DIRECTORY_MUSIC;
        if (kind.equals("images")) return Environment.DIRECTORY_PICTURES;
        return Environment.DIRECTORY_DOWNLOADS;
    }

    private static File freeFile(File dir, String name) {
        File file = new File(dir, name);
        int dot = name.lastIndexOf('.');
        String stem = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int n = 1; file.exists(); n++) file = new File(dir, stem + " (" + n + ")" + ext);
        return file;
    }
}
