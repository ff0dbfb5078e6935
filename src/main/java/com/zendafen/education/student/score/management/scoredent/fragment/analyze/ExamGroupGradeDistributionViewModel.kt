/*
 * Builds bar-chart data showing how many students in the current class fall into each grade score
 * range for a chosen exam group. Changing or re-posting `barEntryListParams` triggers
 * `barEntryList`, which rebuilds the bars on a background Realm. A Realm listener re-posts the
 * params so Realm changes also refresh the chart. The listener is registered at construction and
 * removed in `onCleared`.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.analyze

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.GpaSystem
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmListener
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.util.calculateExamGroupAverageScore
import com.zendafen.education.student.score.management.scoredent.util.createScoreRangeList
import com.zendafen.education.student.score.management.scoredent.util.getGpaSystem
import com.zendafen.education.student.score.management.scoredent.util.getStudentClass
import com.zendafen.education.student.score.management.scoredent.util.isStudentCompletedExamGroup
import com.zendafen.education.student.score.management.scoredent.util.mutation
import com.zendafen.education.student.score.management.scoredent.util.toMutableLiveData
import com.github.mikephil.charting.data.BarEntry

import kotlinx.coroutines.Dispatchers

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ExamGroupGradeDistributionViewModel(database: AppDatabase) : RealmViewModel(database), KoinComponent {
    /**
     * Read once at construction, so this view model stays bound to that class for its whole life.
     */
    val studentClassId = get<AppStateManager>().currentStudentClassId

    data class BarEntryListParams(var studentClassId: String, var currentExamGroupId: String)

    // Realm changes re-post the params so the chart data is rebuilt
    private val studentClassQuery = RealmListener(realm) {
        barEntryListParams.mutation { value!!.studentClassId = this@ExamGroupGradeDistributionViewModel.studentClassId }
    }

    init {
        studentClassQuery.addListener()
    }

    /**
     * Starts with an empty exam group id, so the first chart has a zero-height bar for every
     * range.
     */
    val barEntryListParams: MutableLiveData<BarEntryListParams> by lazy {
        BarEntryListParams(studentClassId, "").toMutableLiveData()
    }

    /**
     * `switchMap` restarts the builder on each new params value, so only the latest params feed
     * the chart. The class is looked up by this view model's `studentClassId`, and only the exam
     * group id comes from the params.
     */
    val barEntryList: LiveData<List<BarEntry>> = barEntryListParams.switchMap { params ->
        liveData {
            emit(runInBackground(Dispatchers.Default) { bgRealm ->
                val gpaSystem = bgRealm.getGpaSystem()
                // `[0]!!` takes the first match and throws if the lookup returned nothing usable.
                val studentClass = bgRealm.getStudentClass(studentClassId)[0]!!
                generateBarEntryList(gpaSystem, studentClass, params.currentExamGroupId)
            })
        }
    }

    val studentClass: StudentClass
        get() = realm.getStudentClass(studentClassId)[0]!!

    fun getExamGroupName(examGroupId: String): String {
        // `first` throws if no exam group in the class has this id.
        return studentClass.examGroupList.first { it.id == examGroupId }.examGroupName
    }

    /**
     * Gives one average per student who completed the exam group. Students without a complete exam
     * group are left out rather than counted as zero.
     */
    private fun generateScoreList(studentClass: StudentClass, examGroupId: String): List<Double> {
        val studentIdList = studentClass.studentList.map { it.id }
        return if (examGroupId == "") listOf()
        else
            studentIdList.filter { isStudentCompletedExamGroup(studentClass, examGroupId, it) }
                .map { calculateExamGroupAverageScore(studentClass, examGroupId, it) }
    }

    /**
     * For example, with averages [72.0, 85.0, 91.0], a range containing only 85.0 gets a bar of
     * height 1.0.
     */
    fun generateBarEntryList(gpaSystem: GpaSystem, studentClass: StudentClass, currentExamGroupId: String): List<BarEntry> {
        val scoreList = generateScoreList(studentClass, currentExamGroupId)
        val scoreRangeList = createScoreRangeList(gpaSystem)
        // One bar per score range: x is the range index, y is the number of averages inside that
        // range, and the range text is kept as the entry's data.
        return scoreRangeList.map { (index, range) ->
            BarEntry(index.toFloat(), scoreList.filter { range.contains(it) }.size.toFloat(), range.toString())
        }
    }

    override fun onCleared() {
        // Stops Realm callbacks before the view model is torn down.
        studentClassQuery.removeListener()
        super.onCleared()
    }
}
