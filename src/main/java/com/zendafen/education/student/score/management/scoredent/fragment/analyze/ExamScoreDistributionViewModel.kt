/*
 * Builds bar chart data showing how one student class's scores for a chosen exam spread across
 * score ranges. The class id comes from AppStateManager and the exam id from scoreListParams. Any
 * change to scoreListParams reruns the switchMap, which reads the class and grading system on a
 * background realm and emits one BarEntry per range. The realm listener is added at construction
 * and removed in onCleared.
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

class ExamScoreDistributionViewModel(database: AppDatabase) : RealmViewModel(database), KoinComponent {

    /**
     * Read once when the view model is built, so later changes in AppStateManager do not reach
     * this instance.
     */
    private val studentClassId = get<AppStateManager>().currentStudentClassId
    data class ScoreListParams(var studentClassId: String, var examId: String)
    /**
     * On each realm change, the callback writes the class id back into the params through
     * mutation, leaving the exam id as it is.
     */
    private val studentClassQuery =
        RealmListener(realm) {
            scoreListParams.mutation {
                value!!.studentClassId = studentClassId
            }
        }.also {
            it.addListener()
        }

    /**
     * The exam id starts empty, so getScoreList returns nothing and every bar has height zero
     * until an exam is set.
     */
    val scoreListParams: MutableLiveData<ScoreListParams> by lazy {
        ScoreListParams(studentClassId, "").toMutableLiveData()
    }

    fun getStudentClass(): StudentClass {
        // Throws if no class matches the id.
        return realm.getStudentClass(studentClassId)[0]!!
    }

    // One bar per score range, counting the scores of the selected exam that fall into it
    val barEntryList: LiveData<List<BarEntry>> =
        scoreListParams.switchMap { params ->
            liveData {
                // Objects are read from bgRealm inside this block and only plain BarEntry objects
                // leave it.
                val list = runInBackground(Dispatchers.IO) { bgRealm ->
                    val sc = bgRealm.getStudentClass(studentClassId)[0]!!
                    val gpaSystem = bgRealm.getGpaSystem()
                    val scoreRangeList = createScoreRangeList(gpaSystem)
                    val scoreList = getScoreList(sc, params.examId)
                    val result = ArrayList<BarEntry>(scoreRangeList.size)
                    // For example, if an exam has three scores and two of them fall in one range,
                    // that range's bar has height 2.
                    scoreRangeList.forEach { rangeEntry ->
                        val numberMatched = scoreList.filter { score -> score.score in rangeEntry.value }.size
                        // The x position is the range key, and the range's text is attached as the
                        // entry's data.
                        result.add(BarEntry(rangeEntry.key.toFloat(), numberMatched.toFloat(), rangeEntry.value.toString()))
                    }
                    return@runInBackground result
                }
                emit(list)
            }
        }

    fun getExamName(examId: String): String {
        // Searches the exams of every group; first throws if no exam has this id.
        return getStudentClass().examGroupList.flatMap {
            examGroup -> examGroup.examList
        }.first {
            exam -> exam.id == examId
        }.examName
    }

    private fun getScoreList(studentClass: StudentClass, examId: String): List<Score> {
        // An empty id means no exam is selected yet.
        return if (examId == "") {
            arrayListOf()
        } else {
            studentClass.scoreList.filter {
                score -> score.examId == examId
            }.toMutableList()
        }
    }

    override fun onCleared() {
        studentClassQuery.removeListener()
        super.onCleared()
    }
}
