/*
 * Stand-in for Realm Java's io.realm.RealmModel (Realm's native engine cannot run on the JVM):
 * the marker interface of the model classes.
 */
package io.realm;

public interface RealmModel {
}
