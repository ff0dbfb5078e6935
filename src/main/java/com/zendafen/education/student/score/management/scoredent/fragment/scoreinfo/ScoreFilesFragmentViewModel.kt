/*
 * Reads the current class id and score id once from AppStateManager through Koin, then queries the
 * matching StudentClass and Score from the inherited realm. The score's file list is exposed as
 * LiveData through the first matching Score. Edits, deletions and additions each run in an async
 * realm transaction that looks the target up by id inside that transaction.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.scoreinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.File
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmLiveData
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.Score
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.util.getStudentClass
import com.zendafen.education.student.score.management.scoredent.util.toRealmLiveData

import io.realm.RealmList
import io.realm.RealmResults

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ScoreFilesFragmentViewModel(database: AppDatabase) : RealmViewModel(database), KoinComponent {

    /**
     * Read only at construction, so later changes to the current ids in AppStateManager do not
     * reach this view model.
     */
    val studentClassId: String = get<AppStateManager>().currentStudentClassId
    val studentClass: RealmResults<StudentClass> = realm.getStudentClass(studentClassId)

    private val scoreId: String = get<AppStateManager>().currentScoreId
    val score: RealmLiveData<Score> by lazy {
        // Though lazy, this query runs during construction, because the fileList initializer below
        // reads score.
        realm.where(Score::class.java).equalTo("id", scoreId).findAll().toRealmLiveData()
    }

    /**
     * The mapping takes the first matching score, so the query must hold at least one row whenever
     * it emits.
     */
    val fileList: LiveData<RealmList<File>> = score.map { it[0]!!.fileList }

    fun updateFile(fileId: String, updateCallback: (File) -> Unit) {
        realm.executeTransactionAsync {
            val file: File? = it.where(File::class.java).equalTo("id", fileId).findFirst()
            // The callback runs inside the transaction on the background realm's File, so its
            // changes commit when it returns; an unknown id throws here.
            updateCallback(file!!)
        }
    }

    fun deleteFile(fileId: String) {
        realm.executeTransactionAsync {
            val file: File? = it.where(File::class.java).equalTo("id", fileId).findFirst()
            // An unknown id leaves the realm unchanged.
            file?.deleteFromRealm()
        }
    }

    fun addFile(file: File) {
        realm.executeTransactionAsync {
            val score: Score? = it.where(Score::class.java).equalTo("id", scoreId).findFirst()
            // If no Score matches the current id, the file is not added anywhere.
            score?.fileList?.add(file)
        }
    }

}
