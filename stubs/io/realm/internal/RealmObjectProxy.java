// Stand-in for io.realm.internal.RealmObjectProxy (Realm's native core can't load on a JVM; see
// io.realm.Realm). Implemented by the generated VideoModel proxy (e/d/x0), which isn't run here.
package io.realm.internal;

import e.d.z;

/**
 * A model subclass whose accessors read and write a Realm row instead of its own fields.
 */
public interface RealmObjectProxy {

    /**
     * Takes the Realm, row and column info from the object context (e.d.a_2.t) of the thread that
     * is building the proxy.
     */
    void realm$injectObjectContext();

    z<?> realmGet$proxyState();
}
