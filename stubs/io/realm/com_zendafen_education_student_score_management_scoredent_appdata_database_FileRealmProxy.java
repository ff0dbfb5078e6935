// Stand-in for the proxy Realm's annotation processor makes for File (Realm's engine cannot run on the JVM).
package io.realm;

import android.util.JsonReader;
import com.zendafen.education.student.score.management.scoredent.appdata.database.File;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

class com_zendafen_education_student_score_management_scoredent_appdata_database_FileRealmProxy extends File implements RealmObjectProxy {
    static final class FileColumnInfo extends ColumnInfo {}
    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    static FileColumnInfo createColumnInfo(OsSchemaInfo s) { return new FileColumnInfo(); }
    static File copyOrUpdate(Realm r, FileColumnInfo i, File o, boolean u, Map<RealmModel, RealmObjectProxy> c, Set<ImportFlag> f) { return Store.copyOrUpdate(r, o, u, c); }
    static long insert(Realm r, File o, Map<RealmModel, Long> c) { return Store.insert(r, o, false); }
    /**
     * Realm shares this cache across the batch so a linked object is inserted once; this stub
     * ignores it and gives each item a fresh cache.
     */
    static void insert(Realm r, Iterator<? extends RealmModel> o, Map<RealmModel, Long> c) { Store.insert(r, o, false); }
    static long insertOrUpdate(Realm r, File o, Map<RealmModel, Long> c) { return Store.insert(r, o, true); }
    static void insertOrUpdate(Realm r, Iterator<? extends RealmModel> o, Map<RealmModel, Long> c) { Store.insert(r, o, true); }
    static File createOrUpdateUsingJsonObject(Realm r, JSONObject j, boolean u) { return Store.fromJson(r, File.class, j, u); }
    static File createUsingJsonStream(Realm r, JsonReader j) throws java.io.IOException { return Store.fromJson(r, File.class, j); }
    static File createDetachedCopy(File o, int d, int max, Map<RealmModel, CacheData<RealmModel>> c) { return Store.detach(o, d, max, c); }
}
