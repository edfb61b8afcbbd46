// Stand-in for io.realm.RealmFieldType (Realm's native core can't load on a JVM; see Realm).
// Only the property types the generated VideoModel proxy
// (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy) declares.
package io.realm;

/**
 * Type of a stored property in a Realm schema.
 */
public enum RealmFieldType {
    STRING,
    BOOLEAN,
    OBJECT,
    LIST,
    STRING_LIST
}
