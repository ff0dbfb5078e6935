/*
 * Stand-in for Realm Java's io.realm.internal.OsSchemaInfo (Realm's native engine cannot run on the
 * JVM): the schema of a whole realm, which the stand-in reads from the model classes.
 */
package io.realm.internal;

public class OsSchemaInfo {
}
