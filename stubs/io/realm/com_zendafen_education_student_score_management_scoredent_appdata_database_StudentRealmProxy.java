// Stand-in for the proxy Realm's annotation processor makes for Student (Realm's engine cannot run on the JVM).
package io.realm;

import android.util.JsonReader;
import com.zendafen.education.student.score.management.scoredent.appdata.database.Student;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

/**
 * Forwards each static proxy operation for Student to Store, dropping the column info, import
 * flags and caches it is given, and returns schema and column info objects that hold no data.
 */
class com_zendafen_education_student_score_management_scoredent_appdata_database_StudentRealmProxy extends Student implements RealmObjectProxy {
    static final class StudentColumnInfo extends ColumnInfo {}
    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    static StudentColumnInfo createColumnInfo(OsSchemaInfo s) { return new StudentColumnInfo(); }
    static Student copyOrUpdate(Realm r, StudentColumnInfo i, Student o, boolean u, Map<RealmModel, RealmObjectProxy> c, Set<ImportFlag> f) { return Store.copyOrUpdate(r, o, u, c); }
    static long insert(Realm r, Student o, Map<RealmModel, Long> c) { return Store.insert(r, o, false); }
    static void insert(Realm r, Iterator<? extends RealmModel> o, Map<RealmModel, Long> c) { Store.insert(r, o, false); }
    static long insertOrUpdate(Realm r, Student o, Map<RealmModel, Long> c) { return Store.insert(r, o, true); }
    static void insertOrUpdate(Realm r, Iterator<? extends RealmModel> o, Map<RealmModel, Long> c) { Store.insert(r, o, true); }
    static Student createOrUpdateUsingJsonObject(Realm r, JSONObject j, boolean u) { return Store.fromJson(r, Student.class, j, u); }
    static Student createUsingJsonStream(Realm r, JsonReader j) throws java.io.IOException { return Store.fromJson(r, Student.class, j); }
    static Student createDetachedCopy(Student o, int d, int max, Map<RealmModel, CacheData<RealmModel>> c) { return Store.detach(o, d, max, c); }
}
