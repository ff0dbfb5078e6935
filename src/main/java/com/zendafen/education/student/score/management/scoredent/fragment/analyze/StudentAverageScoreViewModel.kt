/*
 * Builds the rows for a class's average-score screen: for one student class it produces, per exam
 * group, a name header followed by one row per student, plus an optional GPA section. The class id
 * is fixed at construction. recyclerViewDataParams holds the inputs, and switchMap turns each new
 * params value into a background run of generateRecyclerViewData whose result becomes
 * recyclerViewData. A realm listener registered at construction writes into the params on database
 * changes and is removed in onCleared.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.analyze

import android.app.Application
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.SettingsDataManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.GpaSystem
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmListener
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.dialog.SortOption
import com.zendafen.education.student.score.management.scoredent.util.calculateAllExamGroupAverageScore
import com.zendafen.education.student.score.management.scoredent.util.calculateExamGroupAverageScore
import com.zendafen.education.student.score.management.scoredent.util.getGpaSystem
import com.zendafen.education.student.score.management.scoredent.util.getGradeLetter
import com.zendafen.education.student.score.management.scoredent.util.getStudentClass
import com.zendafen.education.student.score.management.scoredent.util.mutation
import com.zendafen.education.student.score.management.scoredent.util.toDoubleString
import com.zendafen.education.student.score.management.scoredent.util.toMutableLiveData
import kotlinx.coroutines.Dispatchers
import java.text.NumberFormat
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class StudentAverageScoreViewModel(
    database: AppDatabase,
    val application: Application
) : RealmViewModel(database), KoinComponent {

    /**
     * Read once when the view model is created, so a later change of the current class in
     * AppStateManager is not picked up here.
     */
    val studentClassId: String = get<AppStateManager>().currentStudentClassId

    /**
     * Listening starts during construction via also. The callback touches the lazy params, so it
     * builds them if nothing has read them yet, and then writes the same class id back inside
     * mutation.
     */
    private val studentClassQuery = RealmListener(realm) {
        recyclerViewDataParams.mutation {
            value!!.studentClassId = studentClassId
        }
    }.also { it.addListener() }

    /**
     * Lazy, so the exam group and student id lists and the GPA setting are snapshots taken at
     * first access, not live values.
     */
    val recyclerViewDataParams by lazy {
        RecyclerViewDataParams(
            studentClassId = studentClassId,
            examGroupIdList = studentClass.examGroupList.map { it.id },
            studentIdList = studentClass.studentList.map { it.id },
            showGpa = get<SettingsDataManager>().enableGpaCalculation,
            sortOption = SortOption.SORT_FIRST_NAME
        ).toMutableLiveData()
    }

    val recyclerViewData = recyclerViewDataParams.switchMap { params ->
        liveData {
            emit(
                runInBackground(Dispatchers.IO) {
                    // The class is fetched again with the handle passed to the background block
                    // instead of reusing the studentClass property. Index 0 with !! throws if the
                    // id matches nothing.
                    val studentClass = it.getStudentClass(params.studentClassId)[0]!!
                    val gpaSystem = it.getGpaSystem()

                    generateRecyclerViewData(
                        studentClass = studentClass,
                        gpaSystem = gpaSystem,
                        params = params
                    )
                }
            )
        }
    }

    /**
     * Runs a fresh query on every access and throws when no class has this id.
     */
    val studentClass: StudentClass get() = realm.getStudentClass(studentClassId)[0]!!

    /**
     * Returns a flat list mixing String headers and AverageScoreData rows. For groups named
     * "Midterm" and "Final" it yields "Final", its rows, "Midterm", its rows, then the GPA label
     * and its rows when showGpa is set. first throws NoSuchElementException if a params id is
     * missing from the class.
     */
    internal fun generateRecyclerViewData(
        studentClass: StudentClass,
        gpaSystem: GpaSystem,
        params: RecyclerViewDataParams
    ): MutableList<Any> {
        val data = mutableListOf<Any>()
        val examGroupList =
            params.examGroupIdList.sortedBy { id ->
                // make sure that exam group array is always sorted ascending
                studentClass.examGroupList.first { it.id == id }.examGroupName
            }

        examGroupList.forEach { id ->
            val examGroup = studentClass.examGroupList.first { it.id == id }
            data.add(examGroup.examGroupName) // exam group name item
            val scoreList = mutableListOf<AverageScoreData>()

            params.studentIdList.forEach { studentId ->
                val avg = calculateExamGroupAverageScore(studentClass, id, studentId)
                val student = studentClass.studentList.first { it.id == studentId }
                scoreList.add(AverageScoreData(student.studentName, avg.toDoubleString(), ""))
            }

            // sort score list
            data.addAll(sortScore(scoreList, params.sortOption))
        }

        // These rows keep the order of studentIdList because sortScore is not applied to this
        // section.
        if (params.showGpa) {
            data.add(application.getString(R.string.fragment_gpa_label))
            val scoreList = mutableListOf<AverageScoreData>()
            params.studentIdList.forEach { studentId ->
                val allAvg = calculateAllExamGroupAverageScore(studentClass, studentId)
                // The grade-letter setting is read again for each student, and the letter is left
                // empty when it is off.
                val gradeLetter =
                    if (get<SettingsDataManager>().showGradeLetter) gpaSystem.getGradeLetter(allAvg)
                    else ""

                val student = studentClass.studentList.first { it.id == studentId }

                scoreList.add(AverageScoreData(student.studentName, allAvg.toDoubleString(), gradeLetter))
            }
            data.addAll(scoreList)
        }

        return data
    }

    private fun sortScore(
        scoreList: List<AverageScoreData>,
        sortOption: SortOption
    ): List<AverageScoreData> {
        return when (sortOption) {
            SortOption.SORT_FIRST_NAME -> scoreList.sortedBy { it.name }
            // Sorts by the last space-separated token, so "Ana Maria Lopez" sorts under "Lopez". A
            // name with a trailing space yields an empty key and sorts first.
            SortOption.SORT_LAST_NAME -> scoreList.sortedBy {
                it.name.split(Regex(" +")).last()
            }
            // The scores are formatted in the default locale, so they are parsed back the same way.
            SortOption.SORT_SCORE -> scoreList.sortedByDescending { NumberFormat.getInstance().parse(it.grade1)!!.toDouble() }
        }
    }

    override fun onCleared() {
        // Removes the listener registered at construction before the base class finishes clearing.
        studentClassQuery.removeListener()
        super.onCleared()
    }

    /**
     * The properties are vars so mutation can change a field in place. As a data class, two params
     * values with the same fields are equal.
     */
    internal data class RecyclerViewDataParams(
        var studentClassId: String,
        var examGroupIdList: List<String>,
        var studentIdList: List<String>,
        var showGpa: Boolean,
        var sortOption: SortOption
    )
}
