// Stand-in for io.realm.internal.ColumnIndices, a wrapper over Realm's native core.
// The core can't load on a JVM and the replacement (io.realm.Realm) stores plain objects, so
// only the generated VideoModel proxy (e/d/x0) names this type, and that proxy isn't run: the
// members are declared (native or abstract, as the work is the core's) under the names x0 calls.
package io.realm.internal;

/**
 * The column info of every stored class of a Realm.
 */
public abstract class ColumnIndices {

    /**
     * Column info of the given model class.
     */
    public abstract ColumnInfo a(Class<?> clazz);
}
