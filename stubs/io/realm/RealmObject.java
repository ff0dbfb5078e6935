/*
 * Stand-in for Realm Java's io.realm.RealmObject (Realm's native engine cannot run on the JVM):
 * the base class of the model classes. A managed object is a proxy made by the module's mediator.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import java.util.Collections;

public abstract class RealmObject implements RealmModel {

    final Store store = this instanceof RealmObjectProxy ? BaseRealm.objectContext.get().realm.store : null;

    public final void deleteFromRealm() {
        store.delete(Collections.singleton(this));
    }
}
