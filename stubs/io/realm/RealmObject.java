// Stand-in for io.realm.RealmObject (Realm's native core can't load on a JVM; see Realm). The store
// here keeps plain copies of the models, so an object is managed only when it is a generated proxy
// (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy), which this replacement never
// makes.
package io.realm;

import io.realm.internal.RealmObjectProxy;

/**
 * Base class of the stored models.
 */
public abstract class RealmObject {

    /**
     * Whether the object is a proxy bound to a Realm rather than a plain object.
     */
    public static boolean isManaged(RealmObject object) {
        return object instanceof RealmObjectProxy;
    }

    /**
     * A plain object is always valid; a proxy is valid while the Realm it belongs to is open.
     */
    public static boolean isValid(RealmObject object) {
        if (!(object instanceof RealmObjectProxy)) {
            return true;
        }
        return !((RealmObjectProxy) object).realmGet$proxyState().e_4.isClosed();
    }
}
