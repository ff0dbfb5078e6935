/*
 * Routes each persistence operation for eight model classes (ExamGroup, Score, Student, Grade,
 * File, Exam, GpaSystem and StudentClass) to the matching per-model proxy class, so Realm can
 * handle all of them through one mediator object. Most methods first settle on a model class. It
 * is either passed in, looked up from a simple name, or taken from an object, stepping from a
 * proxy up to its parent class. The method then walks an equals chain in a fixed order and calls
 * the static method of that model's proxy. A class outside the eight ends in the exception built
 * by getMissingProxyClassException. The only state shared across calls is the immutable
 * model-class set and the object context that newInstance fills and clears around each proxy
 * construction.
 */
package io.realm;

import android.util.JsonReader;

import com.zendafen.education.student.score.management.scoredent.appdata.database.Exam;
import com.zendafen.education.student.score.management.scoredent.appdata.database.ExamGroup;
import com.zendafen.education.student.score.management.scoredent.appdata.database.File;
import com.zendafen.education.student.score.management.scoredent.appdata.database.GpaSystem;
import com.zendafen.education.student.score.management.scoredent.appdata.database.Grade;
import com.zendafen.education.student.score.management.scoredent.appdata.database.Score;
import com.zendafen.education.student.score.management.scoredent.appdata.database.Student;
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as a Realm module by its annotation and answers each abstract operation of
 * RealmProxyMediator with the same eight-branch chain in the same order. Adding a model class
 * therefore means adding a branch to every chain, an entry to MODEL_CLASSES and to the schema map,
 * and a pair of lines to both name mappings. Without all of these, the operations for that model
 * disagree with one another.
 */
@RealmModule
class AppDatabaseMediator extends RealmProxyMediator {

    /**
     * Holds exactly the eight model classes this mediator can route. It is built once in the
     * static block and handed out unchanged by getModelClasses.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 8 matches the eight entries added below. Being a HashSet, its
        // iteration order is not the order of the add calls.
        final Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(8);
        modelClasses.add(ExamGroup.class);
        modelClasses.add(Score.class);
        modelClasses.add(Student.class);
        modelClasses.add(Grade.class);
        modelClasses.add(File.class);
        modelClasses.add(Exam.class);
        modelClasses.add(GpaSystem.class);
        modelClasses.add(StudentClass.class);
        // Only the unmodifiable view escapes the static block, so the local set can never change.
        // A caller that tries to add or remove a class gets an UnsupportedOperationException
        // instead.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh HashMap on every call, so a caller may modify the returned map without
     * affecting later calls. Each of the eight keys maps to the schema description that the
     * model's own proxy reports through its static getExpectedObjectSchemaInfo.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(8);
        infoMap.put(ExamGroup.class, com_zendafen_education_student_score_management_scoredent_appdata_database_ExamGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Score.class, com_zendafen_education_student_score_management_scoredent_appdata_database_ScoreRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Student.class, com_zendafen_education_student_score_management_scoredent_appdata_database_StudentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Grade.class, com_zendafen_education_student_score_management_scoredent_appdata_database_GradeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(File.class, com_zendafen_education_student_score_management_scoredent_appdata_database_FileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Exam.class, com_zendafen_education_student_score_management_scoredent_appdata_database_ExamRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GpaSystem.class, com_zendafen_education_student_score_management_scoredent_appdata_database_GpaSystemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StudentClass.class, com_zendafen_education_student_score_management_scoredent_appdata_database_StudentClassRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Hands the OsSchemaInfo to the model's proxy, which builds the ColumnInfo for that model.
     * Matching is by exact class equality, so only the eight model classes themselves select a
     * branch.
     */
    @SuppressWarnings("cast")
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base-class check runs before any branch is tried, so every class reaches the chain
        // only after passing it.
        checkClass(clazz);

        if (clazz.equals(ExamGroup.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_ExamGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Score.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_ScoreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Student.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_StudentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Grade.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_GradeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(File.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_FileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Exam.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_ExamRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GpaSystem.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_GpaSystemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StudentClass.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_StudentClassRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only when clazz equals none of the eight. The exception comes from the base
            // class and is thrown rather than returned.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to the name string that getClazzImpl maps back. For example, Score.class
     * gives "Score" here, and "Score" gives Score.class there. Both chains must keep the same
     * spelling for the round trip to hold.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(ExamGroup.class)) {
            return "ExamGroup";
        } else if (clazz.equals(Score.class)) {
            return "Score";
        } else if (clazz.equals(Student.class)) {
            return "Student";
        } else if (clazz.equals(Grade.class)) {
            return "Grade";
        } else if (clazz.equals(File.class)) {
            return "File";
        } else if (clazz.equals(Exam.class)) {
            return "Exam";
        } else if (clazz.equals(GpaSystem.class)) {
            return "GpaSystem";
        } else if (clazz.equals(StudentClass.class)) {
            return "StudentClass";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Matching uses String.equals, so it is exact and case-sensitive. "StudentClass" resolves, but
     * "studentclass" or "Student " with a trailing space falls through to the missing-proxy
     * exception, which is built from the name rather than a class.
     */
    @SuppressWarnings("cast")
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);

        if (className.equals("ExamGroup")) {
            return ExamGroup.class;
        } else if (className.equals("Score")) {
            return Score.class;
        } else if (className.equals("Student")) {
            return Student.class;
        } else if (className.equals("Grade")) {
            return Grade.class;
        } else if (className.equals("File")) {
            return File.class;
        } else if (className.equals("Exam")) {
            return Exam.class;
        } else if (className.equals("GpaSystem")) {
            return GpaSystem.class;
        } else if (className.equals("StudentClass")) {
            return StudentClass.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Unlike the other chains, this one uses isAssignableFrom, so it answers true for any of the
     * eight and for their subclasses too. That includes a proxy class, whose parent is the model
     * type. For example, passing the Student proxy class returns true. Any other class returns
     * false here instead of throwing.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return ExamGroup.class.isAssignableFrom(clazz) ||
                Score.class.isAssignableFrom(clazz) ||
                Student.class.isAssignableFrom(clazz) ||
                Grade.class.isAssignableFrom(clazz) ||
                File.class.isAssignableFrom(clazz) ||
                Exam.class.isAssignableFrom(clazz) ||
                GpaSystem.class.isAssignableFrom(clazz) ||
                StudentClass.class.isAssignableFrom(clazz);
    }

    /**
     * Creates an empty proxy object for the model class and binds it to the given row and column
     * info. The proxy constructors take no arguments, so the realm, row, column info,
     * default-value flag and excluded fields can reach them only through the object context filled
     * just before construction.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched before the try block so the finally clause can always clear this same context
        // object.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Must come before the constructor call; a proxy built without this step would find no
            // row or column info in the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check sits inside the try, after the context is filled. If it throws, the
            // finally clause still clears the context, and no stale row is left for the next
            // newInstance call.
            checkClass(clazz);

            if (clazz.equals(ExamGroup.class)) {
                // clazz.cast keeps the generic return type E without an unchecked cast. It
                // succeeds because the proxy created in each branch extends the model class that
                // branch matched.
                return clazz.cast(new com_zendafen_education_student_score_management_scoredent_appdata_database_ExamGroupRealmProxy());
            } else if (clazz.equals(Score.class)) {
                return clazz.cast(new com_zendafen_education_student_score_management_scoredent_appdata_database_ScoreRealmProxy());
            } else if (clazz.equals(Student.class)) {
                return clazz.cast(new com_zendafen_education_student_score_management_scoredent_appdata_database_StudentRealmProxy());
            } else if (clazz.equals(Grade.class)) {
                return clazz.cast(new com_zendafen_education_student_score_management_scoredent_appdata_database_GradeRealmProxy());
            } else if (clazz.equals(File.class)) {
                return clazz.cast(new com_zendafen_education_student_score_management_scoredent_appdata_database_FileRealmProxy());
            } else if (clazz.equals(Exam.class)) {
                return clazz.cast(new com_zendafen_education_student_score_management_scoredent_appdata_database_ExamRealmProxy());
            } else if (clazz.equals(GpaSystem.class)) {
                return clazz.cast(new com_zendafen_education_student_score_management_scoredent_appdata_database_GpaSystemRealmProxy());
            } else if (clazz.equals(StudentClass.class)) {
                return clazz.cast(new com_zendafen_education_student_score_management_scoredent_appdata_database_StudentClassRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on success and on every exception. This keeps one call's row and column info
            // from leaking into the next object built from the same context.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set on every call, so identity comparisons and caching by
     * callers see one stable instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * The realm, update flag, cache and import flags go to the proxy unchanged. The mediator adds
     * only the model's ColumnInfo, fetched from the realm's schema and cast to that proxy's
     * column-info type. The cache is shared with the proxy, so objects already copied in the same
     * operation can be found there.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // Example of the class lookup above: for a managed Score, obj is a proxy, so getSuperclass
        // yields Score and this chain picks the Score branch. An unmanaged Score is not a proxy,
        // so its own class, Score, is used, and the same branch is chosen.
        if (clazz.equals(ExamGroup.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_ExamGroupRealmProxy.copyOrUpdate(realm, (com_zendafen_education_student_score_management_scoredent_appdata_database_ExamGroupRealmProxy.ExamGroupColumnInfo) realm.getSchema().getColumnInfo(ExamGroup.class), (ExamGroup) obj, update, cache, flags));
        } else if (clazz.equals(Score.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_ScoreRealmProxy.copyOrUpdate(realm, (com_zendafen_education_student_score_management_scoredent_appdata_database_ScoreRealmProxy.ScoreColumnInfo) realm.getSchema().getColumnInfo(Score.class), (Score) obj, update, cache, flags));
        } else if (clazz.equals(Student.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_StudentRealmProxy.copyOrUpdate(realm, (com_zendafen_education_student_score_management_scoredent_appdata_database_StudentRealmProxy.StudentColumnInfo) realm.getSchema().getColumnInfo(Student.class), (Student) obj, update, cache, flags));
        } else if (clazz.equals(Grade.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_GradeRealmProxy.copyOrUpdate(realm, (com_zendafen_education_student_score_management_scoredent_appdata_database_GradeRealmProxy.GradeColumnInfo) realm.getSchema().getColumnInfo(Grade.class), (Grade) obj, update, cache, flags));
        } else if (clazz.equals(File.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_FileRealmProxy.copyOrUpdate(realm, (com_zendafen_education_student_score_management_scoredent_appdata_database_FileRealmProxy.FileColumnInfo) realm.getSchema().getColumnInfo(File.class), (File) obj, update, cache, flags));
        } else if (clazz.equals(Exam.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_ExamRealmProxy.copyOrUpdate(realm, (com_zendafen_education_student_score_management_scoredent_appdata_database_ExamRealmProxy.ExamColumnInfo) realm.getSchema().getColumnInfo(Exam.class), (Exam) obj, update, cache, flags));
        } else if (clazz.equals(GpaSystem.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_GpaSystemRealmProxy.copyOrUpdate(realm, (com_zendafen_education_student_score_management_scoredent_appdata_database_GpaSystemRealmProxy.GpaSystemColumnInfo) realm.getSchema().getColumnInfo(GpaSystem.class), (GpaSystem) obj, update, cache, flags));
        } else if (clazz.equals(StudentClass.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_StudentClassRealmProxy.copyOrUpdate(realm, (com_zendafen_education_student_score_management_scoredent_appdata_database_StudentClassRealmProxy.StudentClassColumnInfo) realm.getSchema().getColumnInfo(StudentClass.class), (StudentClass) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a single object and returns the long produced by the proxy's insert. The caller's
     * cache is passed through, so repeated calls with one map share what earlier inserts recorded.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        // Routed by exact equality on the derived model class. A subclass of a model that is not
        // its proxy does not match, and it ends in the missing-proxy exception.
        if (clazz.equals(ExamGroup.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_ExamGroupRealmProxy.insert(realm, (ExamGroup) object, cache);
        } else if (clazz.equals(Score.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_ScoreRealmProxy.insert(realm, (Score) object, cache);
        } else if (clazz.equals(Student.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_StudentRealmProxy.insert(realm, (Student) object, cache);
        } else if (clazz.equals(Grade.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_GradeRealmProxy.insert(realm, (Grade) object, cache);
        } else if (clazz.equals(File.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_FileRealmProxy.insert(realm, (File) object, cache);
        } else if (clazz.equals(Exam.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_ExamRealmProxy.insert(realm, (Exam) object, cache);
        } else if (clazz.equals(GpaSystem.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_GpaSystemRealmProxy.insert(realm, (GpaSystem) object, cache);
        } else if (clazz.equals(StudentClass.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_StudentClassRealmProxy.insert(realm, (StudentClass) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection with one cache, sized to the collection's element count and
     * shared by the first object and all the rest. An empty collection skips everything below, so
     * nothing is inserted and no exception is raised.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // The first element is consumed here to learn the model class. The iterator is then
        // already past it, which is why only the remaining elements are handed on below.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            if (clazz.equals(ExamGroup.class)) {
                // The first object goes through the single-object insert, and its result is
                // discarded because this method returns nothing.
                com_zendafen_education_student_score_management_scoredent_appdata_database_ExamGroupRealmProxy.insert(realm, (ExamGroup) object, cache);
            } else if (clazz.equals(Score.class)) {
                com_zendafen_education_student_score_management_scoredent_appdata_database_ScoreRealmProxy.insert(realm, (Score) object, cache);
            } else if (clazz.equals(Student.class)) {
                com_zendafen_education_student_score_management_scoredent_appdata_database_StudentRealmProxy.insert(realm, (Student) object, cache);
            } else if (clazz.equals(Grade.class)) {
                com_zendafen_education_student_score_management_scoredent_appdata_database_GradeRealmProxy.insert(realm, (Grade) object, cache);
            } else if (clazz.equals(File.class)) {
                com_zendafen_education_student_score_management_scoredent_appdata_database_FileRealmProxy.insert(realm, (File) object, cache);
            } else if (clazz.equals(Exam.class)) {
                com_zendafen_education_student_score_management_scoredent_appdata_database_ExamRealmProxy.insert(realm, (Exam) object, cache);
            } else if (clazz.equals(GpaSystem.class)) {
                com_zendafen_education_student_score_management_scoredent_appdata_database_GpaSystemRealmProxy.insert(realm, (GpaSystem) object, cache);
            } else if (clazz.equals(StudentClass.class)) {
                com_zendafen_education_student_score_management_scoredent_appdata_database_StudentClassRealmProxy.insert(realm, (StudentClass) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Every remaining element goes to the bulk insert of the first element's proxy,
            // whatever its own type. For a list [Score, Score, Student], the first Score selects
            // the Score branch, and the iterator holding the second Score and the Student is
            // passed to the Score proxy's insert. Callers should therefore pass collections of one
            // model class.
            if (iterator.hasNext()) {
                // the remaining objects are routed by the type of the first one
                if (clazz.equals(ExamGroup.class)) {
                    com_zendafen_education_student_score_management_scoredent_appdata_database_ExamGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Score.class)) {
                    com_zendafen_education_student_score_management_scoredent_appdata_database_ScoreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Student.class)) {
                    com_zendafen_education_student_score_management_scoredent_appdata_database_StudentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Grade.class)) {
                    com_zendafen_education_student_score_management_scoredent_appdata_database_GradeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(File.class)) {
                    com_zendafen_education_student_score_management_scoredent_appdata_database_FileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Exam.class)) {
                    com_zendafen_education_student_score_management_scoredent_appdata_database_ExamRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GpaSystem.class)) {
                    com_zendafen_education_student_score_management_scoredent_appdata_database_GpaSystemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StudentClass.class)) {
                    com_zendafen_education_student_score_management_scoredent_appdata_database_StudentClassRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single-object insert, but it calls each proxy's insertOrUpdate. The long
     * returned comes straight from that proxy, and the caller's cache is passed through unchanged.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();

        if (clazz.equals(ExamGroup.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_ExamGroupRealmProxy.insertOrUpdate(realm, (ExamGroup) obj, cache);
        } else if (clazz.equals(Score.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_ScoreRealmProxy.insertOrUpdate(realm, (Score) obj, cache);
        } else if (clazz.equals(Student.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_StudentRealmProxy.insertOrUpdate(realm, (Student) obj, cache);
        } else if (clazz.equals(Grade.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_GradeRealmProxy.insertOrUpdate(realm, (Grade) obj, cache);
        } else if (clazz.equals(File.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_FileRealmProxy.insertOrUpdate(realm, (File) obj, cache);
        } else if (clazz.equals(Exam.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_ExamRealmProxy.insertOrUpdate(realm, (Exam) obj, cache);
        } else if (clazz.equals(GpaSystem.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_GpaSystemRealmProxy.insertOrUpdate(realm, (GpaSystem) obj, cache);
        } else if (clazz.equals(StudentClass.class)) {
            return com_zendafen_education_student_score_management_scoredent_appdata_database_StudentClassRealmProxy.insertOrUpdate(realm, (StudentClass) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert step for step, including the empty-collection no-op, the cache
     * sized to the collection and the shared cache. Each step calls the proxies' insertOrUpdate
     * instead of insert.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // When the collection has elements, the first one alone decides the model class for the
        // whole batch, exactly as in the collection insert above.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            if (clazz.equals(ExamGroup.class)) {
                com_zendafen_education_student_score_management_scoredent_appdata_database_ExamGroupRealmProxy.insertOrUpdate(realm, (ExamGroup) object, cache);
            } else if (clazz.equals(Score.class)) {
                com_zendafen_education_student_score_management_scoredent_appdata_database_ScoreRealmProxy.insertOrUpdate(realm, (Score) object, cache);
            } else if (clazz.equals(Student.class)) {
                com_zendafen_education_student_score_management_scoredent_appdata_database_StudentRealmProxy.insertOrUpdate(realm, (Student) object, cache);
            } else if (clazz.equals(Grade.class)) {
                com_zendafen_education_student_score_management_scoredent_appdata_database_GradeRealmProxy.insertOrUpdate(realm, (Grade) object, cache);
            } else if (clazz.equals(File.class)) {
                com_zendafen_education_student_score_management_scoredent_appdata_database_FileRealmProxy.insertOrUpdate(realm, (File) object, cache);
            } else if (clazz.equals(Exam.class)) {
                com_zendafen_education_student_score_management_scoredent_appdata_database_ExamRealmProxy.insertOrUpdate(realm, (Exam) object, cache);
            } else if (clazz.equals(GpaSystem.class)) {
                com_zendafen_education_student_score_management_scoredent_appdata_database_GpaSystemRealmProxy.insertOrUpdate(realm, (GpaSystem) object, cache);
            } else if (clazz.equals(StudentClass.class)) {
                com_zendafen_education_student_score_management_scoredent_appdata_database_StudentClassRealmProxy.insertOrUpdate(realm, (StudentClass) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // As in the collection insert, the rest of the iterator goes to the first element's
            // proxy. A mixed-type collection is therefore not split by type.
            if (iterator.hasNext()) {
                // the remaining objects are routed by the type of the first one
                if (clazz.equals(ExamGroup.class)) {
                    com_zendafen_education_student_score_management_scoredent_appdata_database_ExamGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Score.class)) {
                    com_zendafen_education_student_score_management_scoredent_appdata_database_ScoreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Student.class)) {
                    com_zendafen_education_student_score_management_scoredent_appdata_database_StudentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Grade.class)) {
                    com_zendafen_education_student_score_management_scoredent_appdata_database_GradeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(File.class)) {
                    com_zendafen_education_student_score_management_scoredent_appdata_database_FileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Exam.class)) {
                    com_zendafen_education_student_score_management_scoredent_appdata_database_ExamRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GpaSystem.class)) {
                    com_zendafen_education_student_score_management_scoredent_appdata_database_GpaSystemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StudentClass.class)) {
                    com_zendafen_education_student_score_management_scoredent_appdata_database_StudentClassRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of the requested class from a JSONObject, leaving the parsing
     * and the meaning of update to the proxy. A JSONException from the proxy propagates to the
     * caller unchanged. The requested class, not anything in the JSON, chooses the branch.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);
        if (clazz.equals(ExamGroup.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_ExamGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Score.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_ScoreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Student.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_StudentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Grade.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_GradeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(File.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_FileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Exam.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_ExamRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GpaSystem.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_GpaSystemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StudentClass.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_StudentClassRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of the requested class from the JsonReader through the proxy. An
     * IOException from the reader propagates unchanged. Unlike the JSONObject variant, there is no
     * update flag to pass along.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);
        if (clazz.equals(ExamGroup.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_ExamGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Score.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_ScoreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Student.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_StudentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Grade.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_GradeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(File.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_FileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Exam.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_ExamRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GpaSystem.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_GpaSystemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StudentClass.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_StudentClassRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a managed object down to maxDepth levels. The cache maps objects
     * already copied to their copy data, so the proxy can reuse copies it has already made.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because realmObject is
        // generated by RealmProxy, whose superclass is the model type
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(ExamGroup.class)) {
            // The starting depth is always 0, so maxDepth counts levels from the object passed in.
            // For maxDepth 0, only this top-level object is copied.
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_ExamGroupRealmProxy.createDetachedCopy((com.zendafen.education.student.score.management.scoredent.appdata.database.ExamGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Score.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_ScoreRealmProxy.createDetachedCopy((com.zendafen.education.student.score.management.scoredent.appdata.database.Score) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Student.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_StudentRealmProxy.createDetachedCopy((com.zendafen.education.student.score.management.scoredent.appdata.database.Student) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Grade.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_GradeRealmProxy.createDetachedCopy((com.zendafen.education.student.score.management.scoredent.appdata.database.Grade) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(File.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_FileRealmProxy.createDetachedCopy((com.zendafen.education.student.score.management.scoredent.appdata.database.File) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Exam.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_ExamRealmProxy.createDetachedCopy((com.zendafen.education.student.score.management.scoredent.appdata.database.Exam) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GpaSystem.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_GpaSystemRealmProxy.createDetachedCopy((com.zendafen.education.student.score.management.scoredent.appdata.database.GpaSystem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StudentClass.class)) {
            return clazz.cast(com_zendafen_education_student_score_management_scoredent_appdata_database_StudentClassRealmProxy.createDetachedCopy((com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Each of the eight model classes answers false, so none of them is an embedded type. Any
     * other class throws the missing-proxy exception rather than returning false.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(ExamGroup.class)) {
            return false;
        } else if (clazz.equals(Score.class)) {
            return false;
        } else if (clazz.equals(Student.class)) {
            return false;
        } else if (clazz.equals(Grade.class)) {
            return false;
        } else if (clazz.equals(File.class)) {
            return false;
        } else if (clazz.equals(Exam.class)) {
            return false;
        } else if (clazz.equals(GpaSystem.class)) {
            return false;
        } else if (clazz.equals(StudentClass.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every branch throws, because none of the eight models is embedded according to isEmbedded
     * above. A model class gets the not-embedded exception naming its fully qualified class, and
     * any other class gets the missing-proxy exception. The class is read from the managed
     * object's parent class, so that object must be a proxy.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedRealmObject, E managedRealmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because managedRealmObject is
        // generated by RealmProxy, whose superclass is the model type
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedRealmObject.getClass().getSuperclass();

        if (clazz.equals(ExamGroup.class)) {
            throw getNotEmbeddedClassException("com.zendafen.education.student.score.management.scoredent.appdata.database.ExamGroup");
        } else if (clazz.equals(Score.class)) {
            throw getNotEmbeddedClassException("com.zendafen.education.student.score.management.scoredent.appdata.database.Score");
        } else if (clazz.equals(Student.class)) {
            throw getNotEmbeddedClassException("com.zendafen.education.student.score.management.scoredent.appdata.database.Student");
        } else if (clazz.equals(Grade.class)) {
            throw getNotEmbeddedClassException("com.zendafen.education.student.score.management.scoredent.appdata.database.Grade");
        } else if (clazz.equals(File.class)) {
            throw getNotEmbeddedClassException("com.zendafen.education.student.score.management.scoredent.appdata.database.File");
        } else if (clazz.equals(Exam.class)) {
            throw getNotEmbeddedClassException("com.zendafen.education.student.score.management.scoredent.appdata.database.Exam");
        } else if (clazz.equals(GpaSystem.class)) {
            throw getNotEmbeddedClassException("com.zendafen.education.student.score.management.scoredent.appdata.database.GpaSystem");
        } else if (clazz.equals(StudentClass.class)) {
            throw getNotEmbeddedClassException("com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always returns the constant true; no state of the mediator affects the answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
