/*
 * Builds a score sheet for one exam group of the current class and writes it as a CSV file to a
 * chosen Uri. The screen sets exportExamGroupId and fileUri, and the button state follows from
 * both. exportCsvFile then reads the class on the IO dispatcher, fills a Table and writes it.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.analyze

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.util.calculateExamGroupAverageScore
import com.zendafen.education.student.score.management.scoredent.util.getStudentClass
import com.zendafen.education.student.score.management.scoredent.util.toDoubleString
import com.zendafen.education.student.score.management.scoredent.util.Table
import com.zendafen.education.student.score.management.scoredent.util.toMutableLiveData
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ExportExamGroupScoreViewModel(
    database: AppDatabase,
    val application: Application
) : RealmViewModel(database), KoinComponent {
    /**
     * Target of the export; exportCsvFile throws if it is still null when called.
     */
    var fileUri: Uri? = null

    val studentClassId: String = get<AppStateManager>().currentStudentClassId
    val studentClass: StudentClass by lazy {
        // Takes the first match for the current class id; the !! throws if that entry is null.
        realm.getStudentClass(studentClassId)[0]!!
    }
    /**
     * Empty means no group is chosen, which keeps the export button disabled.
     */
    var exportExamGroupId: String = ""

    val examGroupName: MutableLiveData<String> = "".toMutableLiveData()
    val fileName: MutableLiveData<String> = "".toMutableLiveData()

    private fun enableExportButton(): Boolean {
        return exportExamGroupId.isNotEmpty() && fileUri != null
    }

    /**
     * Recomputed only when fileName or examGroupName emit, so fileUri and exportExamGroupId must
     * be set before the matching LiveData value changes.
     */
    val isExportButtonEnable: MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().also {
            it.addSource(fileName) { _ -> it.value = enableExportButton() }
            it.addSource(examGroupName) { _ -> it.value = enableExportButton() }
        }
    }

    suspend fun exportCsvFile() {
        runInBackground(Dispatchers.IO) {
            // Reads the class from the realm given to the background block rather than from the
            // lazy studentClass property.
            val studentClass = it.getStudentClass(studentClassId)[0]!!
            val table = generateCsvData(studentClass)
            table.writeDataToCsvFile(application, fileUri!!)
        }
    }

    private fun generateCsvData(studentClass: StudentClass): Table {
        // first throws when no group has the chosen id, for example while the id is still empty.
        val group = studentClass.examGroupList.first {
            it.id == exportExamGroupId
        }
        val examList = group.examList.sortedBy { it.examName }
        // Sorting by name makes cell positions follow alphabetical order of exams and students.
        val studentList = studentClass.studentList.sortedBy { it.studentName }
        // One column for the names, one per exam, and the last for the average.
        val table = Table(studentList.size + 1, examList.size + 2)
        table.setCell(0, 0, "")

        table.setColumnHeader(*studentList.map { it.studentName }.toTypedArray())
        table.setRowHeader(*examList.map { it.examName }.toTypedArray(), application.getString(R.string.other_average_cell))
        val examIdList = examList.map { it.id }
        val studentIdList = studentList.map { it.id }
        // Scores for exams outside this group or for unknown students are dropped, so indexOfFirst
        // below always finds a match.
        studentClass.scoreList.filter {
            examIdList.contains(it.examId) && studentIdList.contains(it.studentId)
        }.forEach {
            // The +1 skips the header; for example the third student by name lands in row 3, and
            // the first exam in column 1.
            val row = studentList.indexOfFirst { student ->
                student.id == it.studentId
            } + 1
            val column = examList.indexOfFirst { exam ->
                exam.id == it.examId
            } + 1
            table.setCell(row, column, it.score.toDoubleString())
        }
        // The last column holds each student's average for the exported group
        for (row in 1 until studentClass.studentList.size + 1) {
            val studentId = studentList[row - 1].id
            table.setCell(row, examList.size + 1, calculateExamGroupAverageScore(studentClass, exportExamGroupId, studentId).toDoubleString())
        }

        return table
    }
}
