// Stand-in for io.realm.internal.ColumnInfo.
// Realm's native core can't load on a JVM and the replacement (io.realm.Realm) stores plain
// objects, so the generated VideoModel proxy
// (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy) isn't run; this carries the
// members that proxy calls.
package io.realm.internal;

/**
 * Column keys of one stored class; a subclass (the VideoModel proxy's VideoModelColumnInfo) keeps
 * one key per property.
 */
public abstract class ColumnInfo {

    /**
     * Whether copy(..) may later copy other keys into this instance.
     */
    protected final boolean mutable;

    protected ColumnInfo(int columnCount, boolean mutable) {
        this.mutable = mutable;
    }

    /**
     * The column key of the property stored as internalName in the class schema; javaName is the
     * model field (addColumnDetails in Realm, shortened name kept: the generated proxy calls it
     * once per property).
     */
    protected final native long a(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo);

    /**
     * Copies every key from src to dst.
     */
    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
