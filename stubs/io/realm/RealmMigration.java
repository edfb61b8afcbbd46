// Stand-in for io.realm.RealmMigration. Realm's native core can't load on a JVM; the replacement
// (io.realm.Realm) keeps records as JSON read back by field name, so a changed model needs no
// migration step and this interface asks for none.
package io.realm;

/**
 * The migration a configuration carries for a raised schema version.
 */
public interface RealmMigration {
}
