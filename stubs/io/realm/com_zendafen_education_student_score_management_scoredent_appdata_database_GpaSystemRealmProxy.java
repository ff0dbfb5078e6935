// Stand-in for the proxy Realm's annotation processor makes for GpaSystem (Realm's engine cannot run on the JVM).
package io.realm;

import android.util.JsonReader;
import com.zendafen.education.student.score.management.scoredent.appdata.database.GpaSystem;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

class com_zendafen_education_student_score_management_scoredent_appdata_database_GpaSystemRealmProxy extends GpaSystem implements RealmObjectProxy {
    static final class GpaSystemColumnInfo extends ColumnInfo {}
    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    static GpaSystemColumnInfo createColumnInfo(OsSchemaInfo s) { return new GpaSystemColumnInfo(); }
    static GpaSystem copyOrUpdate(Realm r, GpaSystemColumnInfo i, GpaSystem o, boolean u, Map<RealmModel, RealmObjectProxy> c, Set<ImportFlag> f) { return Store.copyOrUpdate(r, o, u, c); }
    static long insert(Realm r, GpaSystem o, Map<RealmModel, Long> c) { return Store.insert(r, o, false); }
    static void insert(Realm r, Iterator<? extends RealmModel> o, Map<RealmModel, Long> c) { Store.insert(r, o, false); }
    static long insertOrUpdate(Realm r, GpaSystem o, Map<RealmModel, Long> c) { return Store.insert(r, o, true); }
    static void insertOrUpdate(Realm r, Iterator<? extends RealmModel> o, Map<RealmModel, Long> c) { Store.insert(r, o, true); }
    static GpaSystem createOrUpdateUsingJsonObject(Realm r, JSONObject j, boolean u) { return Store.fromJson(r, GpaSystem.class, j, u); }
    static GpaSystem createUsingJsonStream(Realm r, JsonReader j) throws java.io.IOException { return Store.fromJson(r, GpaSystem.class, j); }
    /**
     * Realm returns null here when the depth exceeds the maximum or the object is null; this stub
     * copies regardless, and a null object throws.
     */
    static GpaSystem createDetachedCopy(GpaSystem o, int d, int max, Map<RealmModel, CacheData<RealmModel>> c) { return Store.detach(o, d, max, c); }
}
