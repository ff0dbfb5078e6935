/*
 * Stand-in for Realm Java's io.realm.RealmConfiguration (Realm's native engine cannot run on the
 * JVM): the file, schema version, module, initial data, migration and key of a realm.
 */
package io.realm;

import io.realm.internal.RealmProxyMediator;
import java.io.File;

public class RealmConfiguration {

    final File file;
    final long schemaVersion;
    final RealmProxyMediator mediator;
    final Realm.Transaction initialData;
    final RealmMigration migration;
    final byte[] key;

    private RealmConfiguration(Builder builder) {
        file = new File(BaseRealm.applicationContext.getFilesDir(), builder.name);
        schemaVersion = builder.schemaVersion;
        // Found as Realm finds a module's generated mediator: by the module class's name.
        mediator = Store.unchecked(() -> (RealmProxyMediator) Class.forName("io.realm." + builder.module.getClass().getSimpleName() + "Mediator").getDeclaredConstructor().newInstance());
        initialData = builder.initialData;
        migration = builder.migration;
        key = builder.key;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private Object module;
        private Realm.Transaction initialData;
        private RealmMigration migration;
        private byte[] key;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder modules(Object module) {
            this.module = module;
            return this;
        }

        public Builder initialData(Realm.Transaction transaction) {
            initialData = transaction;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            this.key = key;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
