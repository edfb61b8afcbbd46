// Stand-in for io.realm.RealmList. Realm's native core can't load on a JVM; the replacement
// (io.realm.Realm) stores plain objects, so a RealmList is an ordinary in-memory list.
package io.realm;

import java.util.ArrayList;

import io.realm.internal.OsList;

/**
 * A list property of a model (VideoModel.music, VideoModel.thumbnails).
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    /**
     * A list read through a native OsList, as the generated VideoModel proxy
     * (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy) builds it. The native core
     * isn't loaded here and the store keeps plain lists, so this form can't be made.
     */
    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        throw new UnsupportedOperationException("A RealmList over a native OsList needs Realm's native core");
    }

    /**
     * Whether the list belongs to a Realm; lists here are always plain, in-memory ones.
     */
    public boolean isManaged() {
        return false;
    }
}
