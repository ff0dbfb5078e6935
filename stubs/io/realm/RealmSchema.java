/*
 * Stand-in for Realm Java's io.realm.RealmSchema (Realm's native engine cannot run on the JVM): the
 * column info of a typed realm's classes, and the classes of a migration's dynamic realm.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import org.json.JSONArray;
import org.json.JSONObject;

public class RealmSchema {

    private final BaseRealm realm;

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return realm.store.config.mediator.createColumnInfo(clazz, new OsSchemaInfo());
    }

    /**
     * Replaces an existing class with an empty one; Realm throws instead.
     */
    public RealmObjectSchema create(String className) {
        DynamicRealm dynamicRealm = (DynamicRealm) realm;
        Store.unchecked(() -> dynamicRealm.schema.put(className, new JSONObject()));
        Store.unchecked(() -> dynamicRealm.objects.put(className, new JSONArray()));
        return new RealmObjectSchema(dynamicRealm, className);
    }

    public RealmObjectSchema get(String className) {
        DynamicRealm dynamicRealm = (DynamicRealm) realm;
        return dynamicRealm.schema.has(className) ? new RealmObjectSchema(dynamicRealm, className) : null;
    }
}
