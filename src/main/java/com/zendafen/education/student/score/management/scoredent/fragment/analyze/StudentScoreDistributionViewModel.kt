/*
 * Builds bar chart data showing how one student's scores in the current class spread across score
 * ranges. The filter parameters live in scoreListParams, and each new value makes barChartData
 * rerun a background Realm query. That query loads the class, builds ranges from the GPA system,
 * keeps the student's scores from the chosen exam groups and counts them per range. A Realm
 * listener writes the class id back into the parameters, and onCleared removes that listener.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.analyze

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData

import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmListener
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.Score
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.util.createScoreRangeList
import com.zendafen.education.student.score.management.scoredent.util.getGpaSystem
import com.zendafen.education.student.score.management.scoredent.util.getStudentClass
import com.zendafen.education.student.score.management.scoredent.util.mutation
import com.zendafen.education.student.score.management.scoredent.util.toMutableLiveData
import com.github.mikephil.charting.data.BarEntry

import kotlinx.coroutines.Dispatchers

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class StudentScoreDistributionViewModel(database: AppDatabase, val application: Application) :
    RealmViewModel(database), KoinComponent {

    /**
     * Read once at construction, so the ViewModel stays bound to the class that was current at
     * that moment.
     */
    private val studentClassId: String = get<AppStateManager>().currentStudentClassId
    private val studentClassQuery: RealmListener = 
        RealmListener(realm) { 
            // Reading scoreListParams here initialises the lazy value first, which is why value!!
            // is not null.
            scoreListParams.mutation { 
                value!!.studentClassId = this@StudentScoreDistributionViewModel.studentClassId
            }
        }.also { it.addListener() }
    /**
     * Lazy, so the listener callback above can use it even though it is declared later; an empty
     * studentId means no student is selected.
     */
    val scoreListParams: MutableLiveData<ScoreListParams> by lazy {
        ScoreListParams(
            studentClassId = studentClassId,
            examGroupIdList = emptyList(),
            studentId = ""
        ).toMutableLiveData()
    }
    /**
     * switchMap stops following the previous liveData block once new parameters arrive, so only
     * the latest parameters feed the chart.
     */
    val barChartData: LiveData<List<BarEntry>> = 
        Transformations.switchMap(scoreListParams) {
        liveData (context = Dispatchers.Default) {
            // one bar per score range, counting the selected student's scores inside it
            val dataList = runInBackground(Dispatchers.IO) { bgRealm ->
                val studentClass = bgRealm.getStudentClass(studentClassId)[0]!!
                val gpaSystem = bgRealm.getGpaSystem()
                val scoreRange = createScoreRangeList(gpaSystem)
                val scoreList = getScoreList(studentClass, it.examGroupIdList, it.studentId)
                // Each range becomes one bar: x is the range key, y is the number of matching
                // scores (three scores inside a range give height 3), and the data field carries
                // the range text.
                scoreRange.map { range ->
                    BarEntry(
                        range.key.toFloat(),
                        scoreList.filter { range.value.contains(it.score) }.size.toFloat(),
                        range.value.toString()
                    )
                }
            }
            emit(dataList)
        }
    }

    val studentClass: StudentClass
        get() = realm.getStudentClass(studentClassId)[0]!!

    private fun getScoreList(studentClass: StudentClass, examGroupIdList: List<String>, studentId: String): List<Score> {
        // With no student selected the list is empty, so every bar has height zero.
        return if (studentId == "") mutableListOf()
        else
        {
            // Expands the selected exam groups into exam ids, e.g. groups A (exams e1, e2) and B
            // (e3) give [e1, e2, e3]; first throws if a group id is not in this class.
            val examIdList = examGroupIdList.map {
                studentClass.examGroupList.first { examGroup -> examGroup.id == it }.examList.map { e -> e.id }
            }.flatten()
            studentClass.scoreList.filter {score -> examIdList.contains(score.examId) && score.studentId == studentId }.toMutableList()
        }
    }

    /**
     * Removes the Realm listener before the base cleanup runs, so later database changes no longer
     * touch these parameters.
     */
    override fun onCleared() {
        studentClassQuery.removeListener()
        super.onCleared()
    }

    /**
     * The fields are var so the listener can change the class id on the existing object.
     */
    data class ScoreListParams(
        var studentClassId: String,
        var examGroupIdList: List<String>,
        var studentId: String
    )
}
