// Stand-in for io.realm.RealmList (name kept: the models name it only as app.realm.model.RealmList).
// Realm's native core can't load on a JVM; the replacement (io.realm.Realm) stores plain objects,
// so a RealmList is an ordinary in-memory list.
package app.realm.model;

import java.util.ArrayList;

import e.d.a_2;
import io.realm.internal.OsList;

/**
 * A list property of a model (VideoModel.music, VideoModel.thumbnails).
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    /**
     * A list read through a native OsList, as the generated proxy (e/d/x0) builds it. The native
     * core isn't loaded here and the store keeps plain lists, so this form can't be made.
     */
    public RealmList(Class<E> clazz, OsList osList, a_2 realm) {
        throw new UnsupportedOperationException("A RealmList over a native OsList needs Realm's native core");
    }

    /**
     * Whether the list belongs to a Realm; lists here are always plain, in-memory ones.
     */
    public boolean r() {
        return false;
    }
}
