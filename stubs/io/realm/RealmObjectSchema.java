/*
 * Stand-in for Realm Java's io.realm.RealmObjectSchema (Realm's native engine cannot run on the
 * JVM): adds fields to a class of a migration's dynamic realm, with a default value in each object.
 */
package io.realm;

import java.util.function.Supplier;
import org.json.JSONArray;

public class RealmObjectSchema {

    private final DynamicRealm realm;
    private final String className;

    RealmObjectSchema(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return add(fieldName, fieldType.getSimpleName(), () -> fieldType == String.class ? "" : 0);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, RealmList.class.getSimpleName(), JSONArray::new);
    }

    private RealmObjectSchema add(String fieldName, String type, Supplier<Object> defaultValue) {
        Store.unchecked(() -> realm.schema.getJSONObject(className).put(fieldName, type));
        JSONArray rows = realm.objects.optJSONArray(className);
        for (int i = 0; i < rows.length(); i++) {
            int row = i;
            Store.unchecked(() -> rows.getJSONObject(row).put(fieldName, defaultValue.get()));
        }
        return this;
    }
}
