// Stand-in for io.realm.RealmConfiguration (shortened names kept: App builds it only through f0.a_2
// and its c/b/d/a calls). Used by the replacement io.realm.Realm, which stores plain objects.
package app.realm.model;

import android.content.Context;

import java.io.File;

import e.d.z0.o;

/**
 * Where a Realm's data lives and which schema version it is written under.
 */
public class f0 {

    /**
     * Absolute path of the data file.
     */
    public final String c;

    /**
     * Builder of the generated proxies; the replacement stores plain objects and has none (null).
     */
    public final o j;

    public final long schemaVersion;

    /**
     * Held for the app; records are JSON read back by field name, so nothing calls it (see h0).
     */
    public final h0 migration;

    private f0(a_2 builder) {
        this.c = new File(builder.directory, builder.fileName).getAbsolutePath();
        this.j = null;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    /**
     * Builder: the file sits in the app's files dir, so io.realm.Realm.init must have run first.
     */
    public static class a_2 {
        private final File directory;
        private String fileName = "default.realm";
        private h0 migration;
        private long schemaVersion;

        public a_2() {
            Context context = e.d.a_2.applicationContext;
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            this.directory = context.getFilesDir();
        }

        /**
         * File name inside the files dir.
         */
        public a_2 c(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        public a_2 b(h0 migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public a_2 d(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public f0 a() {
            return new f0(this);
        }
    }
}
