// Stand-in for io.realm.internal.RealmProxyMediator (shortened name kept: only the generated VideoModel proxy e/d/x0 names it).
// Realm's native core can't load on a JVM and the replacement (io.realm.Realm) stores plain
// objects, so x0 isn't run; this carries the members x0 calls.
package e.d.z0;

import java.util.List;

import e.d.a_2;

/**
 * Builds the generated proxy of a model class over a row.
 */
public abstract class o {

    public abstract <E> E j(Class<E> clazz, a_2 realm, p row, c_2 columnInfo, boolean acceptDefaultValue, List<String> excludeFields);
}
