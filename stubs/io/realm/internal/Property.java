// Stand-in for io.realm.internal.Property, a wrapper over Realm's native core.
// The core can't load on a JVM and the replacement (io.realm.Realm) stores plain objects, so
// only the generated VideoModel proxy
// (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy) names this type, and that
// proxy isn't run: the members are declared (native or abstract, as the work is the core's) under
// the names the proxy calls.
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * A property of a stored class, created in the native core.
 */
public final class Property {

    private Property() {
    }

    /**
     * Returns the handle of a new native property of the given native type.
     */
    public static native long nativeCreatePersistedProperty(String name, int type, boolean isPrimaryKey, boolean isIndexed);

    /**
     * The native type code of a field type, nullable unless required.
     */
    public static native int convertFromRealmFieldType(RealmFieldType type, boolean isRequired);
}
