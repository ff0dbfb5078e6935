/*
 * Stand-in for Realm Java's io.realm.RealmResults (Realm's native engine cannot run on the JVM): a
 * live list that runs its query again on each read, so it sees later commits.
 */
package io.realm;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int location) {
        return query.run().get(location);
    }

    @Override
    public int size() {
        return query.run().size();
    }

    @Override
    public Iterator<E> iterator() {
        return query.run().iterator();
    }

    /**
     * No write-transaction check, unlike Realm, which throws IllegalStateException outside one.
     */
    public boolean deleteAllFromRealm() {
        List<E> rows = query.run();
        query.realm.store.delete(rows);
        return !rows.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        query.realm.addListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        query.realm.removeListener(this, listener);
    }
}
