/*
 * Supplies the exam files screen with the current class and exam, whose ids are read from
 * AppStateManager when the view model is built, and edits that exam's file list in Realm. Reads go
 * through a live query on the exam, mapped to its file list. Writes run as async Realm
 * transactions that look their target up again by id. Observers of the live query then receive the
 * change.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.examinfo

import androidx.lifecycle.Transformations
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.Exam
import com.zendafen.education.student.score.management.scoredent.appdata.database.File
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmLiveData
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmViewModel
import com.zendafen.education.student.score.management.scoredent.util.getStudentClass
import com.zendafen.education.student.score.management.scoredent.util.toRealmLiveData
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ExamFilesFragmentViewModel(
    database: AppDatabase
) : RealmViewModel(database), KoinComponent {

    val studentClassId = get<AppStateManager>().currentStudentClassId
    val studentClass = realm.getStudentClass(studentClassId)

    private val examId = get<AppStateManager>().currentExamId
    val exam: RealmLiveData<Exam> by lazy {
        realm.where(Exam::class.java)
            .equalTo("id", examId)
            .findAll()
            .toRealmLiveData()
    }

    /**
     * Because fileList is built eagerly, the lazy exam query already runs at construction; only
     * the first match of the id query is used.
     */
    val fileList = Transformations.map(exam) { it[0]!!.fileList }

    fun addFile(file: File) {
        realm.executeTransactionAsync { transactionRealm ->
            val exam = transactionRealm.where(Exam::class.java)
                .equalTo("id", examId)
                .findFirst()
            // If no exam has this id, the safe calls skip the add and the file is not stored.
            exam?.fileList?.add(file)
        }
    }

    fun updateFile(fileId: String, updateCallback: (file: File) -> Unit) {
        realm.executeTransactionAsync { transactionRealm ->
            val file = transactionRealm.where(File::class.java)
                .equalTo("id", fileId)
                .findFirst()!!

            // The callback runs inside the background transaction on the managed File, so whatever
            // it changes is saved when the transaction commits.
            updateCallback.invoke(file)
        }
    }

    fun deleteFile(fileId: String) {
        realm.executeTransactionAsync { transactionRealm ->
            transactionRealm.where(File::class.java)
                .equalTo("id", fileId)
                .findFirst()
                ?.deleteFromRealm()
        }
    }
}
