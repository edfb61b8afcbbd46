// Stand-in for io.realm.BaseRealm. Realm's native core can't load on a JVM and the replacement
// (io.realm.Realm) stores plain objects, so the generated VideoModel proxy
// (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy) isn't run; this carries the
// members that proxy calls.
package io.realm;

import android.content.Context;

import java.util.List;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

/**
 * What every Realm instance has: its configuration, the open/closed state and the native parts
 * (schema, shared Realm) that only the native core fills.
 */
public abstract class BaseRealm {

    /**
     * The application context given to io.realm.Realm.init; the configuration builder takes the
     * files dir from it.
     */
    public static volatile Context applicationContext;

    /**
     * The context a proxy takes while it is built on this thread (see RealmObjectProxy).
     */
    public static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<>();

    /**
     * Realm, row and column info for the proxy being built, and which defaults it takes.
     */
    public static final class RealmObjectContext {
        public BaseRealm a;
        public Row b;
        public ColumnInfo c;
        public boolean d;
        public List<String> e;
    }

    /**
     * The configuration this instance was opened with.
     */
    public final RealmConfiguration m_2;

    /**
     * The native shared Realm; the replacement keeps its data in Java, so it has none (null).
     */
    public OsSharedRealm o;

    protected boolean closed;

    protected BaseRealm(RealmConfiguration configuration) {
        this.m_2 = configuration;
    }

    /**
     * Throws once the instance is closed.
     */
    public void v() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * The schema read from the native file.
     */
    public native RealmSchema k0();

    /**
     * Native state flag of the instance that the generated equals() compares (likely: frozen).
     */
    public native boolean m0();
}
