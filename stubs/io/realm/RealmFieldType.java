// Stand-in for io.realm.RealmFieldType (Realm's native core can't load on a JVM; see Realm).
// Only the property types the generated VideoModel proxy (e/d/x0) declares.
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
