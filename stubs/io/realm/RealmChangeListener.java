// Stand-in for io.realm.RealmChangeListener (Realm's native core can't load on a JVM; see Realm).
package io.realm;

/**
 * Told on the main looper when a committed transaction changed what a watched RealmResults holds.
 */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
