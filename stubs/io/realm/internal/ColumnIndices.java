// Stand-in for io.realm.internal.ColumnIndices, a wrapper over Realm's native core.
// The core can't load on a JVM and the replacement (io.realm.Realm) stores plain objects, so
// only the generated VideoModel proxy
// (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy) names this type, and that
// proxy isn't run: the members are declared (native or abstract, as the work is the core's) under
// the names the proxy calls.
package io.realm.internal;

/**
 * The column info of every stored class of a Realm.
 */
public abstract class ColumnIndices {

    /**
     * Column info of the given model class.
     */
    public abstract ColumnInfo getColumnInfo(Class<?> clazz);
}
