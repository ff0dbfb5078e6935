/*
 * Stand-in for Realm Java's io.realm.RealmQuery (Realm's native engine cannot run on the JVM):
 * conditions read the objects' fields; each run filters the store's current objects.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {

    final BaseRealm realm;
    private final Supplier<List<E>> source;
    private final List<Predicate<E>> conditions = new ArrayList<>();
    private long limit = Long.MAX_VALUE;

    RealmQuery(BaseRealm realm, Supplier<List<E>> source) {
        this.realm = realm;
        this.source = source;
    }

    /**
     * Unknown fields throw only when the query runs, not here as in Realm.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(object -> Objects.equals(value, Store.get(Store.field(object.getClass(), fieldName), object)));
        return this;
    }

    /**
     * Realm rejects limits below 1; this stub accepts them.
     */
    public RealmQuery<E> limit(long limit) {
        this.limit = limit;
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    List<E> run() {
        realm.checkOpen();
        synchronized (realm.store) {
            List<E> rows = new ArrayList<>();
            for (E object : source.get()) if (rows.size() < limit && conditions.stream().allMatch(c -> c.test(object))) rows.add(object);
            return rows;
        }
    }
}
