/*
 * Stand-in for Realm Java's io.realm.BaseRealm (Realm's native engine cannot run on the JVM): what
 * typed and dynamic realms share: the store, the closed state and the change listeners, which run
 * on the looper of the thread that opened the instance.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseRealm {

    static Context applicationContext;
    static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    final Store store;
    volatile boolean closed;
    private final Handler handler = Looper.myLooper() == null ? null : new Handler(Looper.myLooper());
    private final List<Object[]> listeners = new CopyOnWriteArrayList<>();

    BaseRealm(Store store) {
        this.store = store;
    }

    void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    void addListener(Object owner, RealmChangeListener<?> listener) {
        checkOpen();
        listeners.add(new Object[] {owner, listener});
    }

    void removeListener(Object owner, RealmChangeListener<?> listener) {
        listeners.removeIf(entry -> entry[0] == owner && entry[1] == listener);
    }

    @SuppressWarnings("unchecked")
    void changed() {
        if (handler != null) handler.post(() -> {
            for (Object[] entry : listeners) if (!closed) ((RealmChangeListener<Object>) entry[1]).onChange(entry[0]);
        });
    }

    /** Hands the realm to the constructor of the proxy being made on this thread. */
    static final class RealmObjectContext {
        BaseRealm realm;

        void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
        }

        void clear() {
            realm = null;
        }
    }
}
