// Stand-in for io.realm.internal.Row. Realm's native core can't load on a JVM and the replacement
// (io.realm.Realm) stores plain objects, so the generated VideoModel proxy
// (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy) isn't run; this carries the
// members that proxy calls.
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * One row of a native table, read and written by column key.
 */
public interface Row {

    String x(long columnKey);

    /**
     * Key of this row in its table.
     */
    long I();

    Table j();

    void m(long columnKey);

    void h(long columnKey, String value);

    /**
     * The list of linked objects in a list column.
     */
    OsList z(long columnKey);

    /**
     * The list of values in a value-list column of the given type.
     */
    OsList B(long columnKey, RealmFieldType type);

    /**
     * Whether the link column points nowhere.
     */
    boolean k(long columnKey);

    /**
     * Key of the row the link column points to.
     */
    long u(long columnKey);

    /**
     * Clears the link column.
     */
    void H(long columnKey);

    void y(long columnKey, long targetRowKey);

    boolean t(long columnKey);

    void o(long columnKey, boolean value);
}
