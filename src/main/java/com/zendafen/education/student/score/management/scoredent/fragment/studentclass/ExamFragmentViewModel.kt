/*
 * ViewModel for the exam screen of one student class, whose id is read from AppStateManager when
 * the ViewModel is built. Two MediatorLiveData lists recompute whenever the class, the selected
 * exam group or a search query changes. Each source passes in only its own new value, and the
 * other arguments default to the current values of the other LiveData. Write methods run
 * asynchronous Realm transactions that look up records by id on the background Realm instance.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.studentclass

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.Exam
import com.zendafen.education.student.score.management.scoredent.appdata.database.ExamGroup
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmLiveData
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.Score
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.util.getStudentClass
import com.zendafen.education.student.score.management.scoredent.util.toMutableLiveData
import com.zendafen.education.student.score.management.scoredent.util.toRealmLiveData
import io.realm.Realm
import java.util.ArrayList
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ExamFragmentViewModel(
    database: AppDatabase,
    val application: Application
) : RealmViewModel(database), KoinComponent {

    /**
     * The id is read once here, so a later change in AppStateManager does not reach this
     * ViewModel.
     */
    private var studentClassId: String = get<AppStateManager>().currentStudentClassId

    val studentClass: RealmLiveData<StudentClass> by lazy {
        realm.getStudentClass(studentClassId).toRealmLiveData()
    }

    /**
     * An empty string means no group is selected: getExamList then returns an empty list, and
     * navigationText shows the all-groups label.
     */
    val selectedExamGroupId: MutableLiveData<String> = "".toMutableLiveData()

    val examGroupSearchQuery: MutableLiveData<String> = "".toMutableLiveData()

    val examGroupList: MediatorLiveData<List<ExamGroup>> by lazy {
        MediatorLiveData<List<ExamGroup>>().apply {
            // Both sources take the first element of the class result with !!, so they need the
            // class to exist. The search query source relies on the default argument to read
            // studentClass.value.
            addSource(studentClass) { value -> this.value = filterExamGroup(sc = value[0]!!) }
            addSource(examGroupSearchQuery) { value -> this.value = filterExamGroup(query = value) }
        }
    }

    val examSearchQuery: MutableLiveData<String> = "".toMutableLiveData()

    val examList: MediatorLiveData<List<Exam>> by lazy {
        MediatorLiveData<List<Exam>>().apply {
            // For example, if group "g1" is selected and examSearchQuery is "", a change to the
            // class yields the full exam list of g1.
            addSource(studentClass) { value -> this.value = getExamList(sc = value[0]!!) }
            addSource(selectedExamGroupId) { value -> this.value = getExamList(examGroupId = value) }
            addSource(examSearchQuery) { value -> this.value = getExamList(query = value) }
        }
    }

    /**
     * Instead of reading studentClass, this queries Realm again for the group name. The call to
     * first throws if the selected id matches no group of the class.
     */
    val navigationText: LiveData<String> = Transformations.map(selectedExamGroupId) { value ->
        if (value == "") {
            application.getString(R.string.activity_all_exam_group_label)
        } else {
            val sc = realm.getStudentClass(studentClassId)[0]!!
            sc.examGroupList.first { elem -> elem.id==value }.examGroupName
        }
    }

    /**
     * Matching is a case-insensitive substring test, so the query "mat" keeps a group named
     * "Math". An empty query returns the class's list itself, not a copy.
     */
    private fun filterExamGroup(
        sc: StudentClass = studentClass.value!![0]!!,
        query: String = examGroupSearchQuery.value!!
    ): List<ExamGroup> {
        return if (query == "") {
            sc.examGroupList
        } else {
            val result = ArrayList<ExamGroup>()
            for (eg in sc.examGroupList) {
                if (eg.examGroupName.contains(query, ignoreCase = true)) {
                    result.add(eg)
                }
            }
            result
        }
    }

    private fun getExamList(
        sc: StudentClass = studentClass.value!![0]!!,
        examGroupId: String = selectedExamGroupId.value!!,
        query: String = examSearchQuery.value!!
    ): List<Exam> {
        // An empty group id returns early, before the lookup below, which would fail for it.
        return if (examGroupId == "") {
            emptyList()
        } else {
            // The call to first throws NoSuchElementException when this class has no group with
            // the given id.
            val examGroup = sc.examGroupList.first { elem -> elem.id==examGroupId }
            if (query == "") {
                examGroup.examList
            } else {
                val result = ArrayList<Exam>()
                for (e in examGroup.examList) {
                    if (e.examName.contains(query, ignoreCase = true)) {
                        result.add(e)
                    }
                }
                result
            }
        }
    }

    fun getNumberOfExamGroup(): Int {
        val sc = realm.getStudentClass(studentClassId)[0]!!
        return sc.examGroupList.size
    }

    /**
     * A group must be selected first, because the lookup uses the current value of
     * selectedExamGroupId and throws when no group matches it.
     */
    fun getNumberOfExam(): Int {
        val sc = realm.getStudentClass(studentClassId)[0]!!
        return sc.examGroupList.first { elem -> elem.id==selectedExamGroupId.value }.examList.size
    }

    fun addNewExamGroup(examGroup: ExamGroup) {
        // The transaction runs off the main thread, so this method returns before the group is
        // stored.
        realm.executeTransactionAsync { backgroundRealm: Realm ->
            val sc = backgroundRealm.where(StudentClass::class.java)
                .equalTo("id", studentClassId)
                .findFirst()

            // If no class with studentClassId is found, the transaction ends without adding
            // anything.
            sc?.let { sc.examGroupList?.add(examGroup) }
        }
    }

    fun updateExamGroup(
        examGroupId: String,
        updateCallback: (ExamGroup) -> Unit
    ) {
        // updateCallback runs inside the background transaction, so its edits to the managed group
        // are committed with it. The !! throws inside the transaction when the id is unknown.
        realm.executeTransactionAsync { backgroundRealm: Realm ->
            val examGroup = backgroundRealm.where(ExamGroup::class.java)
                .equalTo("id", examGroupId)
                .findFirst()!!
            updateCallback(examGroup)
        }
    }

    fun deleteExamGroup(examGroupId: String) {
        realm.executeTransactionAsync { backgroundRealm: Realm ->
            // delete scores
            val examGroup = backgroundRealm.where(ExamGroup::class.java)
                .equalTo("id", examGroupId)
                .findFirst()
            // Scores are found through the exam ids, so they must be deleted while the group's
            // exam list still holds those exams. After that the exams are deleted, and the group
            // is deleted last.
            examGroup?.let {
                for (exam in examGroup.examList) {
                    backgroundRealm.where(Score::class.java)
                        .equalTo("examId", exam.id)
                        .findAll()
                        .deleteAllFromRealm()
                }
            }
            // delete exams
            examGroup?.let { examGroup.examList?.deleteAllFromRealm() }
            // delete exam group
            examGroup?.deleteFromRealm()
        }
    }

    fun addNewExam(exam: Exam) {
        realm.executeTransactionAsync { backgroundRealm: Realm ->
            val examGroup = backgroundRealm.where(ExamGroup::class.java)
                .equalTo("id", exam.examGroupOwnerId)
                .findFirst()
            // The exam is attached to the group named by its own examGroupOwnerId. If no group has
            // that id, the exam is not stored.
            examGroup?.let { examGroup.examList?.add(exam) }
        }
    }

    fun deleteExam(examId: String) {
        realm.executeTransactionAsync { backgroundRealm: Realm ->
            backgroundRealm.where(Exam::class.java)
                .equalTo("id", examId)
                .findAll()
                .deleteAllFromRealm()
            // Scores that point to the deleted exam are removed in the same transaction, so none
            // are left behind without their exam.
            backgroundRealm.where(Score::class.java)
                .equalTo("examId", examId)
                .findAll()
                .deleteAllFromRealm()
        }
    }

    fun updateExam(
        examId: String,
        updateCallback: (Exam) -> Unit
    ) {
        // As with updateExamGroup, the callback edits the managed Exam inside the transaction, and
        // an unknown id fails at the !!.
        realm.executeTransactionAsync { backgroundRealm: Realm ->
            val exam = backgroundRealm.where(Exam::class.java)
                .equalTo("id", examId)
                .findFirst()!!
            updateCallback(exam)
        }
    }
}
