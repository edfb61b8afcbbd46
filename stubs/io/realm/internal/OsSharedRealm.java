// Stand-in for io.realm.internal.OsSharedRealm, a wrapper over Realm's native core.
// The core can't load on a JVM and the replacement (io.realm.Realm) stores plain objects, so
// only the generated VideoModel proxy
// (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy) names this type, and that
// proxy isn't run: the members are declared (native or abstract, as the work is the core's) under
// the names the proxy calls.
package io.realm.internal;

/**
 * The native Realm a Java Realm instance reads and writes through.
 */
public abstract class OsSharedRealm {

    /**
     * The version of the file this instance sees; equal versions mean the same data.
     */
    public abstract Object getVersionID();
}
