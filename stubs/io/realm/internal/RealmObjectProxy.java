// Stand-in for io.realm.internal.RealmObjectProxy (Realm's native core can't load on a JVM; see
// io.realm.Realm). Implemented by the generated VideoModel proxy
// (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy), which isn't run here.
package io.realm.internal;

import io.realm.ProxyState;

/**
 * A model subclass whose accessors read and write a Realm row instead of its own fields.
 */
public interface RealmObjectProxy {

    /**
     * Takes the Realm, row and column info from the object context (BaseRealm.objectContext) of the
     * thread that is building the proxy.
     */
    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();
}
