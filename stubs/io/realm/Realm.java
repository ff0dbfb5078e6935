/*
 * Stand-in for Realm Java's io.realm.Realm (Realm's native engine cannot run on the JVM): one open
 * instance of a realm file's shared store.
 */
package io.realm;

import android.content.Context;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Realm extends BaseRealm {

    public interface Transaction {
        void execute(Realm realm);
    }

    Realm(Store store) {
        super(store);
    }

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return Store.open(configuration);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, () -> (List<E>) store.tables.get(clazz));
    }

    public void executeTransaction(Transaction transaction) {
        store.write(this, transaction);
    }

    /** Runs the transaction at once on this thread; listeners still hear of it through their looper. */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        return store.config.mediator.copyOrUpdate(this, object, true, new HashMap<>(), Collections.emptySet());
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        addListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        removeListener(this, listener);
    }

    public RealmSchema getSchema() {
        return new RealmSchema(this);
    }

    public void close() {
        store.close(this);
    }
}
