/*
 * Stand-in for Realm Java's io.realm.internal.Row (Realm's native engine cannot run on the JVM):
 * the stand-in's managed objects hold their own values, so no row backs them.
 */
package io.realm.internal;

public interface Row {
}
