// Stand-in for io.realm.internal.Row. Realm's native core can't load on a JVM and the replacement
// (io.realm.Realm) stores plain objects, so the generated VideoModel proxy
// (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy) isn't run; this carries the
// members that proxy calls.
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * One row of a native table, read and written by column key.
 */
public interface Row {

    // The first five keep their shortened names (the generated proxy makes over 150 calls to
    // them); in Realm they are getString, getObjectKey, getTable, setNull and setString.

    /**
     * The string in the column (getString).
     */
    String x(long columnKey);

    /**
     * Key of this row in its table (getObjectKey()).
     */
    long I();

    /**
     * The table of this row (getTable()).
     */
    Table j();

    /**
     * Sets the column to null (setNull).
     */
    void m(long columnKey);

    /**
     * Sets a string column (setString).
     */
    void h(long columnKey, String value);

    /**
     * The list of linked objects in a list column.
     */
    OsList getModelList(long columnKey);

    /**
     * The list of values in a value-list column of the given type.
     */
    OsList getValueList(long columnKey, RealmFieldType type);

    /**
     * Whether the link column points nowhere.
     */
    boolean isNullLink(long columnKey);

    /**
     * Key of the row the link column points to.
     */
    long getLink(long columnKey);

    /**
     * Clears the link column.
     */
    void nullifyLink(long columnKey);

    void setLink(long columnKey, long targetRowKey);

    boolean getBoolean(long columnKey);

    void setBoolean(long columnKey, boolean value);
}
