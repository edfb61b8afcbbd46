// Stand-in for io.realm.internal.RealmProxyMediator.
// Realm's native core can't load on a JVM and the replacement (io.realm.Realm) stores plain
// objects, so the generated VideoModel proxy
// (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy) isn't run; this carries the
// members that proxy calls.
package io.realm.internal;

import java.util.List;

import io.realm.BaseRealm;

/**
 * Builds the generated proxy of a model class over a row.
 */
public abstract class RealmProxyMediator {

    public abstract <E> E newInstance(Class<E> clazz, BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields);
}
