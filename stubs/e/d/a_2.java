// Stand-in for io.realm.BaseRealm (shortened name kept: only the generated VideoModel proxy e/d/x0 names it).
// Realm's native core can't load on a JVM and the replacement (io.realm.Realm) stores plain
// objects, so x0 isn't run; this carries the members x0 calls.
package e.d;

import android.content.Context;

import java.util.List;

import app.realm.model.f0;
import e.d.z0.c_2;
import e.d.z0.p;
import io.realm.internal.OsSharedRealm;

/**
 * What every Realm instance has: its configuration, the open/closed state and the native parts
 * (schema, shared Realm) that only the native core fills.
 */
public abstract class a_2 {

    /**
     * The application context given to io.realm.Realm.init; the configuration builder takes the
     * files dir from it.
     */
    public static volatile Context applicationContext;

    /**
     * The context a proxy takes while it is built on this thread (see RealmObjectProxy).
     */
    public static final ThreadLocal<b_2> t = new ThreadLocal<>();

    /**
     * Realm, row and column info for the proxy being built, and which defaults it takes.
     */
    public static final class b_2 {
        public a_2 a;
        public p b;
        public c_2 c;
        public boolean d;
        public List<String> e;
    }

    /**
     * The configuration this instance was opened with.
     */
    public final f0 m_2;

    /**
     * The native shared Realm; the replacement keeps its data in Java, so it has none (null).
     */
    public OsSharedRealm o;

    protected boolean closed;

    protected a_2(f0 configuration) {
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
    public native o0 k0();

    /**
     * Native state flag of the instance that the generated equals() compares (likely: frozen).
     */
    public native boolean m0();
}
