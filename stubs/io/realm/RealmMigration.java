/*
 * Stand-in for Realm Java's io.realm.RealmMigration (Realm's native engine cannot run on the JVM):
 * carries a realm file of an older schema version to the configured one.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
