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
        public BaseRealm realm;
        public Row row;
        public ColumnInfo columnInfo;
        public boolean acceptDefaultValue;
        public List<String> excludeFields;
    }

    /**
     * The configuration this instance was opened with.
     */
    public final RealmConfiguration configuration;

    /**
     * The native shared Realm; the replacement keeps its data in Java, so it has none (null).
     */
    public OsSharedRealm sharedRealm;

    protected boolean closed;

    protected BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Throws once the instance is closed (checkIfValid() in Realm, shortened name kept: the
     * generated proxy calls it 56 times).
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
    public native RealmSchema getSchema();

    /**
     * Whether the instance is frozen; the generated equals() compares it.
     */
    public native boolean isFrozen();
}
