/*
 * Computes summary statistics of the scores for one exam in the current student class and
 * publishes them as LiveData. Setting an exam id on statisticDataParams triggers the switchMap,
 * which starts a coroutine, reads the class through runInBackground on the Default dispatcher,
 * builds StatisticData and emits it. The realm listener re-posts the params on each realm change,
 * so the same path runs again with fresh data. onCleared detaches that listener.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.analyze

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmListener
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.util.getStudentClass
import com.zendafen.education.student.score.management.scoredent.util.mutation
import com.zendafen.education.student.score.management.scoredent.util.toMutableLiveData
import com.zendafen.education.student.score.management.scoredent.util.mean
import com.zendafen.education.student.score.management.scoredent.util.median
import com.zendafen.education.student.score.management.scoredent.util.mode
import com.zendafen.education.student.score.management.scoredent.util.firstQuartile
import com.zendafen.education.student.score.management.scoredent.util.thirdQuartile
import com.zendafen.education.student.score.management.scoredent.util.variance
import com.zendafen.education.student.score.management.scoredent.util.std

import kotlinx.coroutines.Dispatchers

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ExamStatisticViewModel(database: AppDatabase) : RealmViewModel(database), KoinComponent {

    /**
     * Captured once at construction, so later changes to the app's current class are not seen by
     * this instance.
     */
    internal val studentClassId = get<AppStateManager>().currentStudentClassId

    // Re-posts the current params whenever the realm changes so the statistics are recomputed
    private val studentClassQuery = RealmListener(realm) { 
        statisticDataParams.mutation { value!!.studentClassId = this@ExamStatisticViewModel.studentClassId }
    }.also { it.addListener() }

    data class StatisticDataParams(var studentClassId: String, var examId: String)
    /**
     * Lazy, so the listener lambda declared above can use it regardless of property initialization
     * order; it starts with an empty examId, which yields all-zero statistics.
     */
    val statisticDataParams: MutableLiveData<StatisticDataParams> by lazy { StatisticDataParams(studentClassId, "").toMutableLiveData() }

    val statisticData: LiveData<StatisticData> = statisticDataParams.switchMap { params ->
        liveData {
            runInBackground(Dispatchers.Default) { bgRealm ->
                val bgStudentClass = bgRealm.getStudentClass(studentClassId)[0]!!
                generateStatisticData(bgStudentClass, params.examId)
            }.let {
                emit(it)
            }
        }
    }


    /**
     * Queries the main-thread realm again on every access.
     */
    val studentClass: StudentClass
        get() = realm.getStudentClass(studentClassId)[0]!!

    /**
     * Searches every exam in every group and throws if no exam has this id.
     */
    fun getExamName(examId: String): String = studentClass.examGroupList.flatMap { it.examList }.first { it.id == examId }.examName

    internal fun generateStatisticData(studentClass: StudentClass, examId: String): StatisticData {
        return studentClass.scoreList.filter { it.examId == examId }.map {
            it.score
        }.let { scores ->
            if(examId.isNotEmpty() && scores.isNotEmpty()) {
                StatisticData(
                    scores.mean(),
                    scores.median(),
                    scores.mode(),
                    scores.firstQuartile(),
                    scores.thirdQuartile(),
                    scores.minOrNull()!!,
                    scores.maxOrNull()!!,
                    scores.variance(),
                    scores.std()
                )
            } else {
                StatisticData(0.0, 0.0, 0.0, 0.0, 0.0,0.0, 0.0, 0.0, 0.0)
            }
        }
    }


    override fun onCleared() {
        // Detached before super.onCleared so realm changes stop re-posting params once the view
        // model is cleared.
        studentClassQuery.removeListener()
        super.onCleared()
    }

}
