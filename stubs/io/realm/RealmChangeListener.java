/*
 * Stand-in for Realm Java's io.realm.RealmChangeListener (Realm's native engine cannot run on the
 * JVM): told after each commit to the realm.
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
