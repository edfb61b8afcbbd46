// Stand-in for io.realm.internal.UncheckedRow, a wrapper over Realm's native core.
// The core can't load on a JVM and the replacement (io.realm.Realm) stores plain objects, so
// only the generated VideoModel proxy (e/d/x0) names this type, and that proxy isn't run: the
// members are declared (native or abstract, as the work is the core's) under the names x0 calls.
package io.realm.internal;

/**
 * A row read without bounds checks, as a link column hands it out.
 */
public abstract class UncheckedRow implements Row {
}
