/*
 * Stand-in for Realm Java's io.realm.internal.ColumnInfo (Realm's native engine cannot run on the
 * JVM): the base of the generated proxies' column info; the stand-in reads fields by reflection.
 */
package io.realm.internal;

public abstract class ColumnInfo {
}
