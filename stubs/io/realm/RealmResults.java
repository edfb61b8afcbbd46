// Stand-in for io.realm.RealmResults (Realm's native core can't load on a JVM; see Realm, which
// keeps plain copies of the models).
package io.realm;

import java.util.ArrayList;
import java.util.AbstractList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The records a query matched, as copies in a read-only list. While a change listener is on it,
 * the list is refreshed on the main looper after each commit, and the listeners are told when its
 * contents changed.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    final Realm realm;
    private final RealmQuery<E> query;
    private List<E> items;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();

    RealmResults(Realm realm, RealmQuery<E> query, List<E> items) {
        this.realm = realm;
        this.query = query;
        this.items = items;
    }

    @Override
    public E get(int location) {
        realm.v();
        return items.get(location);
    }

    @Override
    public int size() {
        realm.v();
        return items.size();
    }

    /**
     * Inside a write transaction, deletes every stored record the query matches; the list is
     * then empty. Returns whether any record went.
     */
    public boolean deleteAllFromRealm() {
        realm.v();
        boolean deleted = query.deleteAll() > 0;
        items = new ArrayList<>();
        return deleted;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        realm.v();
        if (listeners.isEmpty()) {
            realm.watch(this);
        }
        listeners.add(listener);
    }

    /**
     * Runs the query again on the committed records; listeners hear of it only if the stored
     * fields of the matches changed.
     */
    void refresh() {
        List<E> fresh = query.copies();
        if (Realm.GSON.toJsonTree(fresh).equals(Realm.GSON.toJsonTree(items))) {
            return;
        }
        items = fresh;
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }
}
