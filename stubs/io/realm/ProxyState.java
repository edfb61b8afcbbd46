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

    public BaseRealm e_4;
    public Row c;
    /**
     * True until the proxy's constructor has run (c()); setters then write defaults only when f
     * allows it.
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
    public void c() {
        b = false;
        g = null;
    }

    /**
     * Throws unless value is a valid proxy of the same Realm, the only kind a link can point to.
     */
    public void a(RealmObject value) {
        if (!RealmObject.isValid(value) || !RealmObject.isManaged(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().e_4 != e_4) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
    }
}
