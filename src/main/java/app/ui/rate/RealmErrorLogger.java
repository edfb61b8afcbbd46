/*
 * Shared Realm transaction error callback. It logs "error " plus the throwable's message at debug
 * level under the tag ERROR_REALM, and a null message is logged as "null".
 */
package app.ui.rate;

import android.util.Log;

public final class RealmErrorLogger implements io.realm.Realm.Transaction.OnError {
    public static final RealmErrorLogger INSTANCE = new RealmErrorLogger();

    @Override
    public final void onError(Throwable error) {
        String errorMessage = new StringBuilder("error ").append(error.getMessage()).toString();
        Log.d("ERROR_REALM", errorMessage);
    }
}
