// Stand-in for the proxy Realm's annotation processor makes for StudentClass (Realm's engine cannot run on the JVM).
package io.realm;

import android.util.JsonReader;
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

class com_zendafen_education_student_score_management_scoredent_appdata_database_StudentClassRealmProxy extends StudentClass implements RealmObjectProxy {
    static final class StudentClassColumnInfo extends ColumnInfo {}
    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    static StudentClassColumnInfo createColumnInfo(OsSchemaInfo s) { return new StudentClassColumnInfo(); }
    static StudentClass copyOrUpdate(Realm r, StudentClassColumnInfo i, StudentClass o, boolean u, Map<RealmModel, RealmObjectProxy> c, Set<ImportFlag> f) { return Store.copyOrUpdate(r, o, u, c); }
    static long insert(Realm r, StudentClass o, Map<RealmModel, Long> c) { return Store.insert(r, o, false); }
    static void insert(Realm r, Iterator<? extends RealmModel> o, Map<RealmModel, Long> c) { Store.insert(r, o, false); }
    static long insertOrUpdate(Realm r, StudentClass o, Map<RealmModel, Long> c) { return Store.insert(r, o, true); }
    static void insertOrUpdate(Realm r, Iterator<? extends RealmModel> o, Map<RealmModel, Long> c) { Store.insert(r, o, true); }
    static StudentClass createOrUpdateUsingJsonObject(Realm r, JSONObject j, boolean u) { return Store.fromJson(r, StudentClass.class, j, u); }
    static StudentClass createUsingJsonStream(Realm r, JsonReader j) throws java.io.IOException { return Store.fromJson(r, StudentClass.class, j); }
    /**
     * Realm reuses a cached copy only if it was made at the same or a shallower depth, otherwise
     * copying again; this stub reuses any cached copy at any depth.
     */
    static StudentClass createDetachedCopy(StudentClass o, int d, int max, Map<RealmModel, CacheData<RealmModel>> c) { return Store.detach(o, d, max, c); }
}
