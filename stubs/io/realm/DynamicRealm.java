/*
 * Stand-in for Realm Java's io.realm.DynamicRealm (Realm's native engine cannot run on the JVM):
 * the realm file's JSON, schema and objects by class name, as a migration sees it.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class DynamicRealm extends BaseRealm {

    final JSONObject schema;
    final JSONObject objects;

    DynamicRealm(Store store, JSONObject json) {
        super(store);
        schema = json.optJSONObject("schema");
        objects = json.optJSONObject("objects");
    }

    public RealmSchema getSchema() {
        return new RealmSchema(this);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(this, () -> rows(className));
    }

    List<DynamicRealmObject> rows(String className) {
        JSONArray rows = objects.optJSONArray(className);
        List<DynamicRealmObject> list = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) list.add(new DynamicRealmObject(this, className, rows.optJSONObject(i)));
        return list;
    }
}
