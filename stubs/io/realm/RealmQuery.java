// Stand-in for io.realm.RealmQuery (Realm's native core can't load on a JVM; see Realm, which keeps
// plain copies of the models).
package io.realm;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Conditions on the stored records of one class. Field names are the model's Java field names, read
 * through their realmGet$ accessors; all conditions must hold.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        realm.v();
        conditions.add(new Condition(Realm.accessor(clazz, fieldName), value, true));
        return this;
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        realm.v();
        conditions.add(new Condition(Realm.accessor(clazz, fieldName), value, false));
        return this;
    }

    public long count() {
        realm.v();
        long count = 0;
        for (Object row : realm.rows(clazz)) {
            if (matches(row)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Copies of the matching records, in stored order; the list is refreshed after commits while a
     * change listener is on it.
     */
    public RealmResults<E> findAll() {
        realm.v();
        return new RealmResults<>(realm, this, copies());
    }

    /**
     * A copy of the first matching record, or null.
     */
    public E findFirst() {
        realm.v();
        for (Object row : realm.rows(clazz)) {
            if (matches(row)) {
                return Realm.copy(clazz.cast(row));
            }
        }
        return null;
    }

    List<E> copies() {
        List<E> copies = new ArrayList<>();
        for (Object row : realm.rows(clazz)) {
            if (matches(row)) {
                copies.add(Realm.copy(clazz.cast(row)));
            }
        }
        return copies;
    }

    int deleteAll() {
        return realm.delete(this, clazz);
    }

    boolean matches(Object row) {
        for (Condition condition : conditions) {
            if (Objects.equals(Realm.read(condition.accessor, row), condition.value) != condition.equal) {
                return false;
            }
        }
        return true;
    }

    private static final class Condition {
        final Method accessor;
        final String value;
        final boolean equal;

        Condition(Method accessor, String value, boolean equal) {
            this.accessor = accessor;
            this.value = value;
            this.equal = equal;
        }
    }
}
