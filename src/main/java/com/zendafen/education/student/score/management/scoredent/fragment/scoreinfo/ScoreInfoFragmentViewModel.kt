/*
 * Shows the details of one score and lets the caller edit it. The class id and score id are read
 * from AppStateManager when the view model is built, so both must be set before it is created. Two
 * LiveData texts come from one live query of the class. Each text fills numbered placeholders in a
 * string resource with names looked up through the class's lists. generateScoreDetail takes the
 * same names once, without observing. updateScore changes the score inside an asynchronous Realm
 * transaction.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.scoreinfo

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmLiveData
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.Score
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.bottomsheet.ScoreDetail
import com.zendafen.education.student.score.management.scoredent.util.getStudentClass
import com.zendafen.education.student.score.management.scoredent.util.toDoubleString
import com.zendafen.education.student.score.management.scoredent.util.toRealmLiveData
import io.realm.RealmResults
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ScoreInfoFragmentViewModel(
    database: AppDatabase,
    val application: Application
) : RealmViewModel(database), KoinComponent {

    /**
     * Read only once, at construction. Later changes to the AppStateManager id do not reach this
     * instance.
     */
    val studentClassId: String =  get<AppStateManager>().currentStudentClassId
    val studentClass: RealmResults<StudentClass> = realm.getStudentClass(studentClassId)

    private val scoreId: String = get<AppStateManager>().currentScoreId
    /**
     * The !! throws during construction if no Score has this id, for example after the score was
     * deleted.
     */
    val score = realm.where(Score::class.java)
        .equalTo("id", scoreId)
        .findFirst()!!


    // Observes the current student class so the texts below update with it
    private val studentClassLiveData: RealmLiveData<StudentClass> by lazy {
        realm.getStudentClass(studentClassId).toRealmLiveData()
    }

    /**
     * Recomputed on each emission of the class query. it[0]!! fails on empty results, and each
     * first call throws NoSuchElementException when no element matches. For example, a score whose
     * examGroupId matches no group fails here.
     */
    val examAndStudentInfo: LiveData<String> = studentClassLiveData.map {
        val studentClassInstance = it[0]!!
        val score =
            studentClassInstance
                .scoreList
                .first { it.id == scoreId}

        val examGroupName =
            studentClassInstance
            .examGroupList
            .first { it.id == score.examGroupId }.examGroupName

        val examName =
            studentClassInstance
            .examGroupList
            .first { it.id == score.examGroupId }
            .examList
            .first { it.id == score.examId }.examName

        val studentName =
            studentClassInstance
            .studentList
            .first { it.id == score.studentId }.studentName


        // The resource's "(1)", "(2)" and "(3)" markers are replaced in that order by the exam
        // group, exam and student names.
        application.getString(R.string.activity_exam_and_student_info)
            .replace("(1)", examGroupName)
            .replace("(2)", examName)
            .replace("(3)", studentName)
    }

    val scoreInfo: LiveData<String> = studentClassLiveData.map {
        val studentClassInstance = it[0]!!
        // The score is looked up again in the emitted class rather than taken from the score
        // field, so the text shows the class's current data.
        val score =
            studentClassInstance.scoreList.first { it.id == scoreId}

        application.getString(R.string.activity_score_info)
            .replace("(1)", score.score.toDoubleString())
            .replace("(2)", score.scoreComment)
    }

    fun generateScoreDetail(): ScoreDetail {
        // A one-time query with no observation: the detail is a snapshot of the names at the
        // moment of the call.
        val studentClassInstance = realm.getStudentClass(studentClassId)[0]!!
        val score =
            studentClassInstance
                .scoreList
                .first { it.id == scoreId}

        val examGroupName =
            studentClassInstance
                .examGroupList
                .first { it.id == score.examGroupId }.examGroupName

        val examName =
            studentClassInstance
                .examGroupList
                .first { it.id == score.examGroupId }
                .examList
                .first { it.id == score.examId }.examName

        val studentName =
            studentClassInstance
                .studentList
                .first { it.id == score.studentId }.studentName

        // The Score object itself is passed, not a copy of its fields.
        return ScoreDetail(
            examGroupName,
            examName,
            studentName,
            score
        )
    }


    fun updateScore(updateCallback: (Score) -> Unit) {
        // The block runs inside a transaction on Realm's background thread. The score is queried
        // again through transactionRealm because the objects held by this view model belong to the
        // view model's own Realm instance. The callback's changes to the score are committed when
        // the block returns.
        realm.executeTransactionAsync { transactionRealm ->
            val score = transactionRealm.where(Score::class.java)
                .equalTo("id", scoreId)
                .findFirst()!!
            updateCallback(score)
        }
    }
}
