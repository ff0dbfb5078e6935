/*
 * Builds a bar-chart dataset counting how many students of the current class fall under each grade
 * letter. The class id is read once from AppStateManager, and studentClass wraps the Realm query
 * for that class as LiveData. Each time studentClass emits, barEntryList recomputes through
 * runInBackground on Dispatchers.Default. That work re-reads the GPA system and the class,
 * averages each student's exam groups, counts the averages per letter and emits the entries
 * ordered by grade point.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.analyze

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData

import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.GpaSystem
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.util.calculateAllExamGroupAverageScore
import com.zendafen.education.student.score.management.scoredent.util.toMutableLiveData
import com.zendafen.education.student.score.management.scoredent.util.getStudentClass
import com.zendafen.education.student.score.management.scoredent.util.getGpaSystem
import com.zendafen.education.student.score.management.scoredent.util.getGradeLetter
import com.zendafen.education.student.score.management.scoredent.util.getGradePointFromLetter
import com.github.mikephil.charting.data.BarEntry

import io.realm.RealmResults

import kotlinx.coroutines.Dispatchers

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ExamGradeDistributionViewModel(database: AppDatabase) : RealmViewModel(database), KoinComponent {

    /**
     * Read once at construction, so later changes to the current class id are not followed by this
     * ViewModel.
     */
    private val studentClassId: String = get<AppStateManager>().currentStudentClassId

    private fun generateScoreList(sc: StudentClass): List<Double> {
        // One average per student, in studentList order.
        return sc.studentList.map { calculateAllExamGroupAverageScore(sc, it.id) }
    }

    internal fun generateBarEntryList(gpaSystem: GpaSystem, sc: StudentClass): List<BarEntry> {
        val scoreList = generateScoreList(sc)
        val barEntryList = mutableListOf<BarEntry>()
        // Scores that match none of the grades are counted under the default grade
        var defaultCount = scoreList.size
        gpaSystem.gradeList.map { it.gradeLetter }.forEachIndexed { index, gradeLetter ->
            scoreList.filter {
                // For example, with three scores where one maps to the first letter, one to the
                // second and one to no listed letter, the counts are 1 and 1, and defaultCount
                // ends at 3 - 1 - 1 = 1.
                gpaSystem.getGradeLetter(it) == gradeLetter
            }.also {
                defaultCount -= it.size
            }.let { matchedScores ->
                barEntryList.add(
                    BarEntry(
                        index.toFloat(),
                        matchedScores.size.toFloat(),
                        gradeLetter
                    )
                )
            }
        }
        // The default bar takes x = gradeList.size, one past the last grade index.
        barEntryList.add(
            BarEntry(
                gpaSystem.gradeList.size.toFloat(),
                defaultCount.toFloat(),
                gpaSystem.defaultGradeLetter
            )
        )
        // Sorting changes only list order; each entry keeps its x from above. The cast holds
        // because every entry was built with a String letter as its data.
        barEntryList.sortBy {
            gpaSystem.getGradePointFromLetter(it.data as String)
        }
        return barEntryList
    }

    val studentClass: MutableLiveData<RealmResults<StudentClass>> by lazy {
        realm.getStudentClass(studentClassId).toMutableLiveData()
    }

    val barEntryList: LiveData<List<BarEntry>> = Transformations.switchMap(studentClass) {
        liveData {
            val list = runInBackground(Dispatchers.Default) { realm ->
                val gpaSystem = realm.getGpaSystem()
                // Re-queried on this coroutine's realm rather than reusing the LiveData value; the
                // first result is taken.
                val sc = realm.getStudentClass(studentClassId)[0]!!
                generateBarEntryList(gpaSystem, sc)
            }
            emit(list)
        }

    }

}
