// Stand-in for io.realm.exceptions.RealmException (Realm's native core can't load on a JVM; see
// io.realm.Realm).
package io.realm.exceptions;

/**
 * A database operation that can't be done, such as a duplicate primary key or an unreadable file.
 */
public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
