/*
 * Stand-in for Realm Java's io.realm.DynamicRealmObject (Realm's native engine cannot run on the
 * JVM): one object of the realm file's JSON, read and written by field name.
 */
package io.realm;

import java.lang.reflect.ParameterizedType;
import org.json.JSONArray;
import org.json.JSONObject;

public class DynamicRealmObject {

    private final DynamicRealm realm;
    private final String className;
    private final JSONObject json;

    DynamicRealmObject(DynamicRealm realm, String className, JSONObject json) {
        this.realm = realm;
        this.className = className;
        this.json = json;
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        return (E) json.opt(fieldName);
    }

    public void set(String fieldName, Object value) {
        Store.unchecked(() -> json.put(fieldName, value));
    }

    /** The linked objects, found by the ids the list holds in the class its model field links to. */
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        Class<? extends RealmModel> model = realm.store.config.mediator.getClazzImpl(className);
        @SuppressWarnings("unchecked") Class<? extends RealmModel> target = (Class<? extends RealmModel>)
                ((ParameterizedType) Store.field(model, fieldName).getGenericType()).getActualTypeArguments()[0];
        String key = Store.pk(target).getName();
        JSONArray ids = json.optJSONArray(fieldName);
        RealmList<DynamicRealmObject> list = new RealmList<>();
        for (int i = 0; i < ids.length(); i++)
            for (DynamicRealmObject o : realm.rows(realm.store.config.mediator.getSimpleClassNameImpl(target)))
                if (ids.opt(i).equals(o.get(key))) list.add(o);
        return list;
    }
}
