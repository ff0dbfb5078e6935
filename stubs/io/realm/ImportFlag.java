/*
 * Stand-in for Realm Java's io.realm.ImportFlag (Realm's native engine cannot run on the JVM): the
 * options of a copy into the realm; the stand-in takes none.
 */
package io.realm;

public enum ImportFlag {
}
