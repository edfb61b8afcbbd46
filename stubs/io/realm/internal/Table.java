// Stand-in for io.realm.internal.Table, a wrapper over Realm's native core.
// The core can't load on a JVM and the replacement (io.realm.Realm) stores plain objects, so
// only the generated VideoModel proxy
// (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy) names this type, and that
// proxy isn't run: the members are declared (native or abstract, as the work is the core's) under
// the names the proxy calls.
package io.realm.internal;

/**
 * One class's table of rows in the native core.
 */
public abstract class Table {

    /**
     * Pointer to the native table.
     */
    public long nativePtr;

    /**
     * Throws when the table can't be written (no write transaction, or a frozen Realm).
     */
    public abstract void checkImmutable();

    /**
     * Sets a column of a row to null (setNull in Realm, shortened name kept: the generated proxy
     * calls it once per nullable string setter).
     */
    public abstract void l(long columnKey, long rowKey, boolean isDefault);

    /**
     * Sets a string column of a row (setString in Realm, shortened name kept: the generated proxy
     * calls it once per string setter).
     */
    public abstract void m(long columnKey, long rowKey, String value, boolean isDefault);

    /**
     * Name of the table.
     */
    public abstract String getName();

    /**
     * The row with the given key.
     */
    public abstract UncheckedRow getUncheckedRow(long rowKey);

    public static native void nativeSetLink(long nativeTablePtr, long columnKey, long rowKey, long value, boolean isDefault);

    public static native void nativeSetBoolean(long nativeTablePtr, long columnKey, long rowKey, boolean value, boolean isDefault);
}
