// Stand-in for io.realm.ProxyState. Realm's native core can't load on a JVM and the replacement
// (io.realm.Realm) stores plain objects, so the generated VideoModel proxy
// (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy) isn't run; this carries the
// members that proxy calls.
package io.realm;

import java.util.List;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * The Realm and row behind one proxy, and how its setters behave while it is being built.
 */
public final class ProxyState<E> {

    /**
     * The proxy this state belongs to.
     */
    private final E model;

    // The fields keep their shortened names (the generated proxy uses them over 200 times); in
    // Realm they are private, read through getRealm$realm(), getRow$realm(), isUnderConstruction(),
    // getAcceptDefaultValue$realm() and getExcludeFields$realm().

    /**
     * The Realm the proxy belongs to.
     */
    public BaseRealm e_4;
    /**
     * The row the proxy reads and writes.
     */
    public Row c;
    /**
     * True until the proxy's constructor has run (setConstructionFinished()); setters then write
     * defaults only when f (accept default value) allows it.
     */
    public boolean b = true;
    public boolean f;
    /**
     * Properties the setters leave untouched while the proxy is built.
     */
    public List<String> g;

    public ProxyState(E model) {
        this.model = model;
    }

    /**
     * Marks the proxy's construction as finished.
     */
    public void setConstructionFinished() {
        b = false;
        g = null;
    }

    /**
     * Throws unless value is a valid proxy of the same Realm, the only kind a link can point to.
     */
    public void checkValidObject(RealmObject value) {
        if (!RealmObject.isValid(value) || !RealmObject.isManaged(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().e_4 != e_4) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
    }
}
