/*
 * Exports a per-student score summary of the current class to a CSV file at a URI the caller
 * supplies. The view model takes the class id from AppStateManager when it is created.
 * exportCsvFile then reloads the GPA system and that class on the IO dispatcher. It builds a Table
 * with generateCsvData and writes it to fileUri, which must be set before the export runs.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.analyze

import android.app.Application
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.GpaSystem
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.util.calculateAllExamGroupAverageScore
import com.zendafen.education.student.score.management.scoredent.util.calculateExamGroupAverageScore
import com.zendafen.education.student.score.management.scoredent.util.toDoubleString
import com.zendafen.education.student.score.management.scoredent.util.toMutableLiveData
import com.zendafen.education.student.score.management.scoredent.util.getStudentClass
import com.zendafen.education.student.score.management.scoredent.util.getGpaSystem
import com.zendafen.education.student.score.management.scoredent.util.getGradeLetter
import com.zendafen.education.student.score.management.scoredent.util.Table

import kotlinx.coroutines.Dispatchers

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ExportAverageScoreViewModel(database: AppDatabase, val application: Application) :
    RealmViewModel(database), KoinComponent {

    /**
     * Dereferenced with !! in exportCsvFile, so a null value at export time throws a
     * NullPointerException.
     */
    var fileUri: Uri? = null

    val studentClassId: String = get<AppStateManager>().currentStudentClassId
    /**
     * Loaded on first access, taking the first query result; a null result throws at that point.
     */
    val studentClass: StudentClass by lazy {
        realm.getStudentClass(studentClassId)[0]!!
    }

    var fileName: MutableLiveData<String> = "".toMutableLiveData()
    var isExportButtonEnable: MutableLiveData<Boolean> = false.toMutableLiveData()


    /**
     * Suspends while runInBackground runs the block on Dispatchers.IO. It reads the GPA system and
     * class through the handle passed to the block rather than through the lazy studentClass
     * field.
     */
    suspend fun exportCsvFile() {
        runInBackground(Dispatchers.IO) {
            val gpaSystem = it.getGpaSystem()
            val sc = it.getStudentClass(studentClassId)[0]!!
            val table = generateCsvData(gpaSystem, sc)
            table.writeDataToCsvFile(application, fileUri!!)
        }
    }

    // One row per student; columns are the exam groups, then the overall average and its grade letter
    private fun generateCsvData(gpaSystem: GpaSystem, sc: StudentClass): Table {
        // Example: with 2 exam groups and 3 students, column is 5 and row is 4. Index 0 is for
        // headers, columns 1–2 hold the exam-group averages, column 3 holds the overall average
        // and column 4 holds the grade.
        val column = sc.examGroupList.size + 3
        val row = sc.studentList.size + 1
        val table =
            Table(row, column)
        table.setCell(0, 0, "")
        // The loops index these sorted lists, so header order and cell order stay in step.
        val sortedExamGroup = sc.examGroupList.sortedBy { a -> a.examGroupName }
        val sortedStudent = sc.studentList.sortedBy { a -> a.studentName }
        table.setColumnHeader(*sortedStudent.map { it.studentName }.toTypedArray())
        table.setRowHeader(*sortedExamGroup.map { it.examGroupName }.toTypedArray(), application.getString(R.string.other_gpa_cell))
        for (i in 1 until row) {
            // The bound column - 2 stops before the two summary columns that the next loop fills.
            for (j in 1 until column - 2) {
                val studentId = sortedStudent[i - 1].id
                val avgScore = calculateExamGroupAverageScore(sc, sortedExamGroup[j - 1].id, studentId)
                table.setCell(i, j, avgScore.toDoubleString())
            }
        }
        for (i in 1 until row) {
            val avgScore = calculateAllExamGroupAverageScore(sc, sortedStudent[i - 1].id)
            // The grade letter is looked up from the unrounded average, before it is turned into a
            // string.
            val grade = gpaSystem.getGradeLetter(avgScore)
            table.setCell(i, column - 2, avgScore.toDoubleString())
            table.setCell(i, column - 1, grade)
        }
        return table
    }
}
