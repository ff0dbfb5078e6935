/*
 * Stand-in for Realm Java's io.realm.internal.RealmObjectProxy (Realm's native engine cannot run on
 * the JVM): marks the managed subclasses of the model classes.
 */
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    final class CacheData<E extends RealmModel> {
        public final E object;

        public CacheData(E object) {
            this.object = object;
        }
    }
}
