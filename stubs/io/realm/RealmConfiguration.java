// Stand-in for io.realm.RealmConfiguration. Used by the replacement io.realm.Realm, which stores
// plain objects.
package io.realm;

import android.content.Context;

import java.io.File;

import io.realm.internal.RealmProxyMediator;

/**
 * Where a Realm's data lives and which schema version it is written under.
 */
public class RealmConfiguration {

    /**
     * Absolute path of the data file (getPath() in Realm).
     */
    public final String canonicalPath;

    /**
     * Builder of the generated proxies; the replacement stores plain objects and has none (null).
     */
    public final RealmProxyMediator schemaMediator;

    public final long schemaVersion;

    /**
     * Held for the app; records are JSON read back by field name, so nothing calls it (see
     * RealmMigration).
     */
    public final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        this.canonicalPath = new File(builder.directory, builder.fileName).getAbsolutePath();
        this.schemaMediator = null;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    /**
     * Builder: the file sits in the app's files dir, so io.realm.Realm.init must have run first.
     */
    public static class Builder {
        private final File directory;
        private String fileName = "default.realm";
        private RealmMigration migration;
        private long schemaVersion;

        public Builder() {
            Context context = BaseRealm.applicationContext;
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            this.directory = context.getFilesDir();
        }

        /**
         * File name inside the files dir.
         */
        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
