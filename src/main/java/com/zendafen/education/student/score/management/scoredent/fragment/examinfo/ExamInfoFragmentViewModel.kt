/*
 * Builds the display text for the exam info screen of the exam and student class chosen in
 * AppStateManager. Both ids are read once at construction, the matching objects are loaded from
 * the view model's realm, and two LiveData strings are mapped from the student class's live
 * updates so they refresh when it changes. updateExam writes exam edits through an async
 * transaction.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.examinfo

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.Exam
import com.zendafen.education.student.score.management.scoredent.appdata.database.ExamGroup
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmLiveData
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.util.getStudentClass
import com.zendafen.education.student.score.management.scoredent.util.toRealmLiveData
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class ExamInfoFragmentViewModel(
    database: AppDatabase,
    val application: Application
) : RealmViewModel(database), KoinComponent {
    /**
     * Read once at construction, so a later change of the current exam in AppStateManager is not
     * seen by this instance.
     */
    private val examId: String = get<AppStateManager>().currentExamId
    private val studentClassId: String = get<AppStateManager>().currentStudentClassId
    private val studentClassLiveData: RealmLiveData<StudentClass> by lazy { realm.getStudentClass(studentClassId).toRealmLiveData() }

    /**
     * Looked up by id with !!, so construction throws if the student class or exam no longer
     * exists.
     */
    val studentClass = realm.where(StudentClass::class.java).equalTo("id", studentClassId).findFirst()!!
    val exam = realm.where(Exam::class.java).equalTo("id", examId).findFirst()!!


    val examNameText: LiveData<String> = studentClassLiveData.map {
        val examName = exam.examName
        val examGroupId = exam.examGroupOwnerId
        val examGroupName = realm.where(ExamGroup::class.java).equalTo(
            "id",
            examGroupId
        ).findFirst()!!.examGroupName

        // Fills the template with the group name at "(1)" and the exam name at "(2)"; a template
        // "(1) - (2)" with group "Finals" and exam "Math" gives "Finals - Math".
        application.getString(R.string.activity_exam_and_exam_group_name)
            .replace("(1)", examGroupName)
            .replace("(2)", examName)
    }


    /**
     * Recomputed, like the name, each time the student class emits, so edits to examInformation
     * are shown.
     */
    val examInformationText: LiveData<String> = studentClassLiveData.map {
        val examInformation = realm.where(Exam::class.java)
            .equalTo("id", examId)
            .findFirst()!!.examInformation
        application.getString(R.string.activity_exam_info).replace("(1)", examInformation)
    }


    /**
     * The callback runs inside the transaction on Realm's background thread, on the exam from that
     * transaction's realm, so its edits are committed; the parameter hides the examId field.
     */
    fun updateExam(examId: String, updateCallback: (exam: Exam) -> Unit) {
        realm.executeTransactionAsync {
            val exam = it.where(Exam::class.java).equalTo("id", examId).findFirst()!!
            updateCallback(exam)
        }
    }

}
