// Stand-in for io.realm.internal.ColumnInfo (shortened name kept: only the generated VideoModel proxy e/d/x0 names it).
// Realm's native core can't load on a JVM and the replacement (io.realm.Realm) stores plain
// objects, so x0 isn't run; this carries the members x0 calls.
package e.d.z0;

import io.realm.internal.OsObjectSchemaInfo;

/**
 * Column keys of one stored class; a subclass (x0.a_2) keeps one key per property.
 */
public abstract class c_2 {

    /**
     * Whether b(..) may later copy other keys into this instance.
     */
    protected final boolean mutable;

    protected c_2(int columnCount, boolean mutable) {
        this.mutable = mutable;
    }

    /**
     * The column key of the property stored as internalName in the class schema; javaName is the
     * model field.
     */
    protected final native long a(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo);

    /**
     * Copies every key from src to dst.
     */
    protected abstract void b(c_2 src, c_2 dst);
}
