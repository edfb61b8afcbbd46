// Stand-in for io.realm.Realm. Realm's native core can't load on a JVM, so this is a small working
// replacement: it keeps plain copies of the model objects in memory, writes them as JSON (Gson) to
// the configured file in the app's files dir after each committed transaction and reads them back
// on first use, so records survive a restart. The generated proxy
// (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy) is not used.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brivadex.video.downloader.tt.model.db.VideoModel;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import io.realm.exceptions.RealmException;

/**
 * One handle on the data of a configuration. Reads see the last committed data; writes happen
 * only inside a transaction (executeTransactionAsync), which works on its own copy and publishes
 * it on commit. Objects handed out are copies, so changing one changes nothing stored until it is
 * written back with copyToRealmOrUpdate.
 */
public class Realm extends BaseRealm {

    /**
     * The stored fields of a model are those with a realmGet$ accessor (the generated proxy
     * interface); others, such as VideoModel.isSelected or error, are left out, as Realm ignores
     * them. Nulls are kept.
     */
    static final Gson GSON = new GsonBuilder()
            .serializeNulls()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes field) {
                    Class<?> owner = field.getDeclaringClass();
                    return RealmObject.class.isAssignableFrom(owner) && findAccessor(owner, field.getName()) == null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();

    /**
     * Primary key field per stored class, as the generated schema declares it
     * (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy: url_video); the models carry
     * no @PrimaryKey annotation.
     */
    private static final Map<Class<?>, String> PRIMARY_KEYS =
            Collections.<Class<?>, String>singletonMap(VideoModel.class, "url_video");

    /**
     * Async transactions run one after another on this thread.
     */
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "RealmAsyncTransaction");
            thread.setDaemon(true);
            return thread;
        }
    });

    private static final Map<String, Store> STORES = new HashMap<>();
    private static volatile RealmConfiguration defaultConfiguration;

    private final Store store;
    /**
     * The records as the running write transaction has changed them; null outside a transaction.
     */
    private Map<Class<?>, List<Object>> transactionData;
    private boolean changed;

    private Realm(Store store) {
        super(store.configuration);
        this.store = store;
    }

    /**
     * Keeps the application context; configurations are built in its files dir.
     */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context application = context.getApplicationContext();
        applicationContext = application != null ? application : context;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /**
     * A new instance on the default configuration; the first one loads the file.
     */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` and `Realm.setDefaultConfiguration(..)` before calling this method.");
        }
        return new Realm(storeFor(configuration));
    }

    private static synchronized Store storeFor(RealmConfiguration configuration) {
        Store store = STORES.get(configuration.canonicalPath);
        if (store == null) {
            store = new Store(configuration);
            STORES.put(configuration.canonicalPath, store);
        }
        return store;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        v();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Runs the transaction on a background thread with a Realm of its own. If it returns, its
     * changes are written to the file and published; if it throws, they are dropped. Then, on the
     * main looper, watched results are refreshed and onSuccess or onError (either may be null) is
     * called.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        v();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        final Store store = this.store;
        ASYNC.execute(new Runnable() {
            @Override
            public void run() {
                Throwable failure = null;
                Realm realm = new Realm(store);
                try {
                    realm.transactionData = store.copyOfCommitted();
                    transaction.execute(realm);
                    if (realm.changed) {
                        store.commit(realm.transactionData);
                    }
                } catch (Throwable e) {
                    failure = e;
                } finally {
                    realm.transactionData = null;
                    realm.close();
                }
                final Throwable error = failure;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            store.refreshWatched();
                            if (onSuccess != null) {
                                onSuccess.onSuccess();
                            }
                        } else if (onError != null) {
                            onError.onError(error);
                        } else {
                            throw new RealmException("Async transaction failed", error);
                        }
                    }
                });
            }
        });
    }

    /**
     * Stores a copy of the object, replacing the record with the same primary key if there is one.
     * Returns a copy of what was stored.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Method key = primaryKey(object.getClass());
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        E copy = copy(object);
        List<Object> rows = writableRows(object.getClass());
        Object keyValue = read(key, copy);
        changed = true;
        for (int i = 0; i < rows.size(); i++) {
            if (Objects.equals(read(key, rows.get(i)), keyValue)) {
                rows.set(i, copy);
                return copy(copy);
            }
        }
        rows.add(copy);
        return copy(copy);
    }

    /**
     * Stores a copy of the object as a new record; a record with the same primary key must not
     * exist. Returns a copy of what was stored.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        E copy = copy(object);
        List<Object> rows = writableRows(object.getClass());
        Method key = primaryKey(object.getClass());
        if (key != null) {
            Object keyValue = read(key, copy);
            for (Object row : rows) {
                if (Objects.equals(read(key, row), keyValue)) {
                    throw new RealmException("Primary key value already exists: " + keyValue + " .");
                }
            }
        }
        changed = true;
        rows.add(copy);
        return copy(copy);
    }

    /**
     * After close the instance, its queries and its results refuse further use and its results
     * are no longer refreshed.
     */
    public void close() {
        closed = true;
    }

    /**
     * The current records of a class: the transaction's own while one runs, else the committed ones.
     * Callers must not hand them out (see copy).
     */
    List<Object> rows(Class<?> clazz) {
        Map<Class<?>, List<Object>> data = transactionData != null ? transactionData : store.committed;
        List<Object> rows = data.get(clazz);
        return rows != null ? rows : Collections.emptyList();
    }

    /**
     * Removes every record the query matches; returns how many went.
     */
    int delete(RealmQuery<?> query, Class<?> clazz) {
        checkInTransaction();
        int removed = 0;
        List<Object> rows = writableRows(clazz);
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (query.matches(rows.get(i))) {
                rows.remove(i);
                removed++;
            }
        }
        changed |= removed > 0;
        return removed;
    }

    void watch(RealmResults<?> results) {
        store.watched.add(results);
    }

    private void checkInTransaction() {
        v();
        if (transactionData == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private List<Object> writableRows(Class<?> clazz) {
        List<Object> rows = transactionData.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            transactionData.put(clazz, rows);
        }
        return rows;
    }

    private static Method primaryKey(Class<?> clazz) {
        String field = PRIMARY_KEYS.get(clazz);
        return field != null ? accessor(clazz, field) : null;
    }

    /**
     * A detached deep copy of the stored fields.
     */
    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        return (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
    }

    /**
     * The realmGet$ accessor of a stored field; throws if the class has no such field.
     */
    static Method accessor(Class<?> clazz, String fieldName) {
        Method method = findAccessor(clazz, fieldName);
        if (method == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
        return method;
    }

    private static Method findAccessor(Class<?> clazz, String fieldName) {
        try {
            return clazz.getMethod("realmGet$" + fieldName);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    static Object read(Method accessor, Object record) {
        try {
            return accessor.invoke(record);
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not read " + accessor.getName() + " of " + record.getClass().getName(), e);
        }
    }

    /**
     * Work done inside a write transaction.
     */
    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /**
     * The data of one file: the committed records (never changed once published), the file and
     * the results whose change listeners wait for commits.
     */
    private static final class Store {
        final RealmConfiguration configuration;
        final File file;
        volatile Map<Class<?>, List<Object>> committed;
        final List<RealmResults<?>> watched = new CopyOnWriteArrayList<>();

        Store(RealmConfiguration configuration) {
            this.configuration = configuration;
            this.file = new File(configuration.canonicalPath);
            this.committed = file.exists() ? load() : new LinkedHashMap<Class<?>, List<Object>>();
        }

        /**
         * Reads the file: {"schemaVersion": n, "objects": {"class name": [records]}}. A file written
         * under a higher schema version than configured is refused, as Realm does.
         */
        private Map<Class<?>, List<Object>> load() {
            JsonObject root;
            try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                root = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (IOException | RuntimeException e) {
                throw new RealmException("Could not read " + file, e);
            }
            long version = root.get("schemaVersion").getAsLong();
            if (version > configuration.schemaVersion) {
                throw new IllegalArgumentException("Provided schema version " + configuration.schemaVersion
                        + " is less than last set version " + version + ".");
            }
            Map<Class<?>, List<Object>> data = new LinkedHashMap<>();
            try {
                for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("objects").entrySet()) {
                    Class<?> clazz = Class.forName(entry.getKey());
                    List<Object> rows = new ArrayList<>();
                    for (JsonElement record : entry.getValue().getAsJsonArray()) {
                        rows.add(GSON.fromJson(record, clazz));
                    }
                    data.put(clazz, rows);
                }
            } catch (ClassNotFoundException | RuntimeException e) {
                throw new RealmException("Could not read the records in " + file, e);
            }
            return data;
        }

        Map<Class<?>, List<Object>> copyOfCommitted() {
            Map<Class<?>, List<Object>> copy = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> entry : committed.entrySet()) {
                copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            return copy;
        }

        /**
         * Writes the data to a temporary file, moves it over the file, then publishes it.
         */
        void commit(Map<Class<?>, List<Object>> data) throws IOException {
            JsonObject objects = new JsonObject();
            for (Map.Entry<Class<?>, List<Object>> entry : data.entrySet()) {
                JsonArray rows = new JsonArray();
                for (Object row : entry.getValue()) {
                    rows.add(GSON.toJsonTree(row));
                }
                objects.add(entry.getKey().getName(), rows);
            }
            JsonObject root = new JsonObject();
            root.addProperty("schemaVersion", configuration.schemaVersion);
            root.add("objects", objects);
            File temp = new File(file.getPath() + ".tmp");
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(temp), "UTF-8")) {
                GSON.toJson(root, writer);
            }
            if (!temp.renameTo(file)) {
                throw new IOException("Could not replace " + file);
            }
            committed = data;
        }

        /**
         * Runs on the main looper after a commit; results of closed instances are dropped.
         */
        void refreshWatched() {
            for (RealmResults<?> results : watched) {
                if (results.realm.isClosed()) {
                    watched.remove(results);
                } else {
                    results.refresh();
                }
            }
        }
    }
}
