/*
 * Stand-in for Realm Java's io.realm.RealmObject (Realm's native engine cannot run on the JVM):
 * the base class of the model classes.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {
}
