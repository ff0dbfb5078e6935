/*
 * Part of the stand-in for Realm Java (Realm's native engine cannot run on the JVM): the store of
 * one realm file, shared by its open instances. Managed objects are the proxy instances it holds;
 * the file is the schema version, the schema and the objects as JSON (links as lists of ids),
 * AES-GCM encrypted with a key derived from the configured one, written on each commit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;
import com.safedk.android.internal.partials.RealmFilesBridge;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.*;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.*;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.json.*;

import static java.nio.charset.StandardCharsets.UTF_8;

final class Store {

    private static final Map<String, Store> OPEN = new HashMap<>();
    private static final Map<Class<?>, Field[]> FIELDS = new ConcurrentHashMap<>();

    final RealmConfiguration config;
    final Map<Class<? extends RealmModel>, List<RealmModel>> tables = new HashMap<>();
    private final List<BaseRealm> instances = new CopyOnWriteArrayList<>();
    private long version;
    private Realm writer;

    private Store(RealmConfiguration config) {
        this.config = config;
        for (Class<? extends RealmModel> c : config.mediator.getModelClasses()) tables.put(c, new ArrayList<>());
    }

    /**
     * Realm hands back one reference-counted instance per thread for repeated opens of the same
     * file; this stub makes a new Realm on every call, all sharing one Store.
     */
    static Realm open(RealmConfiguration config) {
        synchronized (OPEN) {
            Store store = OPEN.get(config.file.getPath());
            if (store != null && !Arrays.equals(store.config.key, config.key)) throw new IllegalArgumentException("Wrong key used to decrypt Realm.");
            Realm realm = new Realm(store == null ? new Store(config) : store);
            if (store == null) unchecked(() -> realm.store.load(realm));
            OPEN.put(config.file.getPath(), realm.store);
            realm.store.instances.add(realm);
            return realm;
        }
    }

    void close(BaseRealm realm) {
        synchronized (OPEN) {
            realm.closed = true;
            instances.remove(realm);
            if (instances.isEmpty()) OPEN.remove(config.file.getPath());
        }
    }

    private Void load(Realm realm) throws Exception {
        if (!config.file.exists()) {
            version = config.schemaVersion;
            realm.executeTransaction(config.initialData);
            return null;
        }
        byte[] data = Files.readAllBytes(config.file.toPath());
        // A wrong key fails the GCM tag check and surfaces as an IllegalStateException from
        // unchecked, where Realm throws RealmFileException.
        JSONObject json = new JSONObject(new String(cipher(Cipher.DECRYPT_MODE, data).doFinal(data, 12, data.length - 12), UTF_8));
        version = json.getLong("version");
        // Realm throws IllegalArgumentException when the stored version is above the configured
        // one; this stub skips that check.
        boolean migrate = version < config.schemaVersion;
        if (migrate) config.migration.migrate(new DynamicRealm(this, json), version, config.schemaVersion);
        JSONObject schema = json.getJSONObject("schema"), objects = json.getJSONObject("objects");
        for (Class<? extends RealmModel> c : tables.keySet()) {
            JSONObject types = schema.optJSONObject(name(c));
            boolean same = types != null && types.length() == fields(c).length;
            for (Field f : fields(c)) same = same && f.getType().getSimpleName().equals(types.optString(f.getName()));
            // Realm reports this case as RealmMigrationNeededException; this stub throws
            // IllegalStateException instead.
            if (!same) throw new IllegalStateException("Migration is required due to differences in the schema of " + name(c));
        }
        for (int pass = 0; pass < 2; pass++) {
            Map<Object, RealmModel> index = pass == 0 ? null : index();
            for (Class<? extends RealmModel> c : tables.keySet()) {
                JSONArray rows = objects.getJSONArray(name(c));
                for (int i = 0; i < rows.length(); i++) fill(pass == 0 ? create(realm, c) : tables.get(c).get(i), rows.getJSONObject(i), index);
            }
        }
        if (migrate) {
            version = config.schemaVersion;
            save();
        }
        return null;
    }

    private Void save() throws Exception {
        JSONObject schema = new JSONObject(), objects = new JSONObject();
        for (Class<? extends RealmModel> c : tables.keySet()) {
            JSONObject types = new JSONObject();
            JSONArray rows = new JSONArray();
            for (Field f : fields(c)) types.put(f.getName(), f.getType().getSimpleName());
            for (RealmModel o : tables.get(c)) {
                JSONObject row = new JSONObject();
                for (Field f : fields(c)) row.put(f.getName(), json(get(f, o)));
                rows.put(row);
            }
            schema.put(name(c), types);
            objects.put(name(c), rows);
        }
        byte[] data = new JSONObject().put("version", version).put("schema", schema).put("objects", objects).toString().getBytes(UTF_8);
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        try (OutputStream out = RealmFilesBridge.fileOutputStreamCtor(config.file)) {
            out.write(iv);
            out.write(cipher(Cipher.ENCRYPT_MODE, iv).doFinal(data));
        }
        return null;
    }

    private Cipher cipher(int mode, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(config.key), "AES"), new GCMParameterSpec(128, iv, 0, 12));
        return cipher;
    }

    private static Object json(Object value) {
        if (value instanceof Date) return ((Date) value).getTime();
        if (!(value instanceof List)) return value;
        JSONArray ids = new JSONArray();
        for (Object o : (List<?>) value) ids.put(id(o));
        return ids;
    }

    /** Sets the plain fields of o from j when index is null, else its lists from the ids in j. */
    @SuppressWarnings("unchecked")
    private void fill(RealmModel o, JSONObject j, Map<Object, RealmModel> index) throws JSONException {
        for (Field f : fields(o.getClass())) {
            String n = f.getName();
            Class<?> t = f.getType();
            if (t == RealmList.class && index != null) {
                JSONArray ids = j.getJSONArray(n);
                List<Object> items = new ArrayList<>();
                Class<?> target = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
                for (int i = 0; i < ids.length(); i++) items.add(index.get(List.of(target, ids.get(i))));
                manage((RealmList<Object>) get(f, o), items);
            } else if (t != RealmList.class && index == null) {
                set(f, o, t == Date.class ? new Date(j.getLong(n)) : t == int.class ? j.getInt(n) : t == double.class ? j.getDouble(n) : j.get(n));
            }
        }
    }

    private Map<Object, RealmModel> index() {
        Map<Object, RealmModel> index = new HashMap<>();
        tables.forEach((c, table) -> table.forEach(o -> index.put(List.of(c, id(o)), o)));
        return index;
    }

    void write(Realm realm, Realm.Transaction transaction) {
        realm.checkOpen();
        synchronized (this) {
            writer = realm;
            try {
                // If the transaction throws, Realm cancels it and discards its changes; here edits
                // already made to the in-memory objects stay, although the file is not written.
                transaction.execute(realm);
                unchecked(this::save);
            } finally {
                writer = null;
            }
        }
        for (BaseRealm r : instances) r.changed();
    }

    Object copyIn(Object object) {
        if (writer == null) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        return writer.copyToRealmOrUpdate((RealmModel) object);
    }

    void manage(RealmList<Object> list, List<Object> items) {
        list.clear();
        list.addAll(items);
        list.store = this;
    }

    void delete(Collection<?> objects) {
        Set<Object> gone = new HashSet<>(objects);
        for (List<RealmModel> table : tables.values()) {
            table.removeAll(gone);
            for (RealmModel o : table) for (Field f : fields(o.getClass())) if (f.getType() == RealmList.class) ((List<?>) get(f, o)).removeAll(gone);
        }
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E row(Realm realm, Class<E> c, Object id, boolean update) {
        for (RealmModel o : tables.get(c)) {
            if (!id.equals(id(o))) continue;
            if (!update) throw new IllegalArgumentException("Primary key value already exists: " + id);
            return (E) o;
        }
        return create(realm, c);
    }

    private <E extends RealmModel> E create(Realm realm, Class<E> c) {
        E o = config.mediator.newInstance(c, realm, null, realm.getSchema().getColumnInfo(c), false, Collections.emptyList());
        tables.get(c).add(o);
        return o;
    }

    private String name(Class<? extends RealmModel> c) {
        return config.mediator.getSimpleClassNameImpl(c);
    }

    // The shared work behind the generated proxies' statics.

    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) return object;
        if (cache.containsKey(object)) return (E) cache.get(object);
        E managed = realm.store.row(realm, (Class<E>) object.getClass(), id(object), update);
        cache.put(object, (RealmObjectProxy) managed);
        for (Field f : fields(object.getClass())) {
            Object value = get(f, object);
            if (!(value instanceof RealmList)) {
                set(f, managed, value);
                continue;
            }
            List<Object> items = new ArrayList<>();
            for (Object item : (List<?>) value) items.add(realm.store.config.mediator.copyOrUpdate(realm, (RealmModel) item, update, cache, Collections.emptySet()));
            realm.store.manage((RealmList<Object>) get(f, managed), items);
        }
        return managed;
    }

    static long insert(Realm realm, RealmModel object, boolean update) {
        RealmModel managed = realm.store.config.mediator.copyOrUpdate(realm, object, update, new HashMap<>(), Collections.emptySet());
        return realm.store.tables.get(managed.getClass().getSuperclass()).indexOf(managed);
    }

    static void insert(Realm realm, Iterator<? extends RealmModel> objects, boolean update) {
        objects.forEachRemaining(object -> insert(realm, object, update));
    }

    /**
     * Realm sets only the fields present in the JSON and reads list items as nested objects; this
     * stub needs every field, failing otherwise, and reads lists as primary keys of objects
     * already stored.
     */
    static <E extends RealmModel> E fromJson(Realm realm, Class<E> c, JSONObject json, boolean update) {
        Store store = realm.store;
        return unchecked(() -> {
            E o = store.row(realm, c, json.get(pk(c).getName()), update);
            store.fill(o, json, null);
            store.fill(o, json, store.index());
            return o;
        });
    }

    static <E extends RealmModel> E fromJson(Realm realm, Class<E> c, JsonReader reader) throws IOException {
        return fromJson(realm, c, (JSONObject) read(reader), false);
    }

    private static Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            List<Object> list = new ArrayList<>();
            reader.beginArray();
            while (reader.hasNext()) list.add(read(reader));
            reader.endArray();
            return new JSONArray(list);
        }
        // Every scalar is read with nextString, which throws on a JSON null or boolean; Realm's
        // stream import accepts both for fields of matching type.
        if (reader.peek() != JsonToken.BEGIN_OBJECT) return reader.nextString();
        Map<String, Object> map = new HashMap<>();
        reader.beginObject();
        while (reader.hasNext()) map.put(reader.nextName(), read(reader));
        reader.endObject();
        return new JSONObject(map);
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E detach(E object, int depth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (cache.containsKey(object)) return (E) cache.get(object).object;
        E copy = unchecked(() -> (E) object.getClass().getSuperclass().getDeclaredConstructor().newInstance());
        cache.put(object, new RealmObjectProxy.CacheData<>(copy));
        for (Field f : fields(object.getClass())) {
            Object value = get(f, object);
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                // Realm sets list fields to null once the maximum depth is reached; this stub
                // leaves them as empty lists.
                if (depth < maxDepth) for (Object item : (List<?>) value) list.add(detach((RealmModel) item, depth + 1, maxDepth, cache));
                value = list;
            }
            set(f, copy, value);
        }
        return copy;
    }

    // Reflective access to the models' fields.

    static Field[] fields(Class<?> c) {
        Class<?> model = RealmObjectProxy.class.isAssignableFrom(c) ? c.getSuperclass() : c;
        return FIELDS.computeIfAbsent(model, k -> Arrays.stream(k.getDeclaredFields())
                .filter(f -> !Modifier.isStatic(f.getModifiers())).peek(f -> f.setAccessible(true)).toArray(Field[]::new));
    }

    static Field field(Class<?> c, String name) {
        for (Field f : fields(c)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid field name: '" + name + "'");
    }

    static Field pk(Class<?> c) {
        for (Field f : fields(c)) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        throw new IllegalArgumentException(c.getSimpleName() + " has no primary key");
    }

    static Object id(Object o) {
        return get(pk(o.getClass()), o);
    }

    static Object get(Field f, Object o) {
        return unchecked(() -> f.get(o));
    }

    static void set(Field f, Object o, Object value) {
        unchecked(() -> {
            f.set(o, value);
            return null;
        });
    }

    static <T> T unchecked(Callable<T> body) {
        try {
            return body.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
