/*
 * Stand-in for Realm Java's io.realm.RealmList (Realm's native engine cannot run on the JVM): the
 * list of links a model object holds. A managed list copies an unmanaged object added to it into
 * the realm.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    Store store;

    @Override
    @SuppressWarnings("unchecked")
    public boolean add(E object) {
        return super.add(store == null ? object : (E) store.copyIn(object));
    }

    public boolean deleteAllFromRealm() {
        boolean deleted = !isEmpty();
        store.delete(this);
        return deleted;
    }
}
