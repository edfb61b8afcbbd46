// Stand-in for io.realm.internal.OsSchemaInfo, a wrapper over Realm's native core.
// The core can't load on a JVM and the replacement (io.realm.Realm) stores plain objects, so
// only the generated VideoModel proxy
// (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy) names this type, and that
// proxy isn't run: the members are declared (native or abstract, as the work is the core's) under
// the names the proxy calls.
package io.realm.internal;

/**
 * The schema of a Realm file: one OsObjectSchemaInfo per stored class.
 */
public abstract class OsSchemaInfo {

    /**
     * The schema of the class stored under the given name.
     */
    public abstract OsObjectSchemaInfo getObjectSchemaInfo(String className);
}
