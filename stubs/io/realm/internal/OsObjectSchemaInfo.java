/*
 * Stand-in for Realm Java's io.realm.internal.OsObjectSchemaInfo (Realm's native engine cannot run
 * on the JVM): the schema of one model class, which the stand-in reads from the class itself.
 */
package io.realm.internal;

public class OsObjectSchemaInfo {
}
