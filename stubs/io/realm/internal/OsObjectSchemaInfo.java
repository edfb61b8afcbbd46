// Stand-in for io.realm.internal.OsObjectSchemaInfo, a wrapper over Realm's native core.
// The core can't load on a JVM and the replacement (io.realm.Realm) stores plain objects, so
// only the generated VideoModel proxy
// (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy) names this type, and that
// proxy isn't run: the members are declared (native or abstract, as the work is the core's) under
// the names the proxy calls.
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * The schema of one stored class, built property by property with Builder.
 */
public abstract class OsObjectSchemaInfo {

    /**
     * Collects native property handles in persistedPropertyPtrArray, filling slot
     * persistedPropertyPtrCurPos next; build() builds the class schema.
     */
    public static final class Builder {
        public final long[] persistedPropertyPtrArray;
        public int persistedPropertyPtrCurPos;
        private final String className;
        private final boolean embedded;

        public Builder(String className, boolean embedded, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
            this.embedded = embedded;
            this.persistedPropertyPtrArray = new long[persistedPropertyCapacity];
        }

        /**
         * Adds a plain property: the flags are primary key, indexed, required (addPersistedProperty
         * in Realm, shortened name kept: the generated proxy calls it once per plain property).
         */
        public void b(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            persistedPropertyPtrArray[persistedPropertyPtrCurPos] = Property.nativeCreatePersistedProperty(name,
                    Property.convertFromRealmFieldType(type, isRequired), isPrimaryKey, isIndexed);
            persistedPropertyPtrCurPos = persistedPropertyPtrCurPos + 1;
        }

        /**
         * Adds an object or list property linking to the class stored as linkedClassName.
         */
        public native void addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName);

        /**
         * Builds the schema of className (embedded or not) from the handles in
         * persistedPropertyPtrArray.
         */
        public native OsObjectSchemaInfo build();
    }
}
