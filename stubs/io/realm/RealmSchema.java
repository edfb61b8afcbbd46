// Stand-in for io.realm.RealmSchema. Realm's native core can't load on a JVM and the replacement
// (io.realm.Realm) stores plain objects, so the generated VideoModel proxy
// (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy) isn't run; this carries the
// members that proxy calls.
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.Table;

/**
 * The stored classes of a Realm with their tables and column info.
 */
public abstract class RealmSchema {

    /**
     * Column info of every stored class.
     */
    public ColumnIndices columnIndices;

    /**
     * Checks that the column info (columnIndices) is loaded.
     */
    public abstract void checkIndices();

    /**
     * The table of the given model class.
     */
    public abstract Table getTable(Class<?> clazz);
}
