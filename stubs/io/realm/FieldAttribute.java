/*
 * Stand-in for Realm Java's io.realm.FieldAttribute (Realm's native engine cannot run on the JVM):
 * attributes of a field added by a migration.
 */
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY,
    REQUIRED
}
