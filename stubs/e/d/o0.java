// Stand-in for io.realm.RealmSchema (shortened name kept: only the generated VideoModel proxy e/d/x0 names it).
// Realm's native core can't load on a JVM and the replacement (io.realm.Realm) stores plain
// objects, so x0 isn't run; this carries the members x0 calls.
package e.d;

import io.realm.internal.ColumnIndices;
import io.realm.internal.Table;

/**
 * The stored classes of a Realm with their tables and column info.
 */
public abstract class o0 {

    /**
     * Column info of every stored class.
     */
    public ColumnIndices f;

    /**
     * Checks that the column info (f) is loaded.
     */
    public abstract void a();

    /**
     * The table of the given model class.
     */
    public abstract Table f(Class<?> clazz);
}
