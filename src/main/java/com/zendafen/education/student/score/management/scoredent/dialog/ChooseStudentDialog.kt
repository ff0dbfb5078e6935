/*
 * Shows a list dialog of student names in the same order as studentList, so a picked position is
 * turned back into the Student at that index. The single-choice dialog reports one Student. The
 * multi-choice dialog first preselects positions found from a list of student ids, then reports
 * every chosen Student. Results come back only through the callbacks, never as return values.
 */
package com.zendafen.education.student.score.management.scoredent.dialog

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsMultiChoice
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.database.Student

class ChooseStudentDialog(
    private val context: Context,
    val studentList: List<Student>
) {
    fun showSingleChoiceDialog(
        onResult: (Student) -> Unit
    ) {
        val list = studentList.map { it.studentName }
        MaterialDialog(context).apply {
            title(res = R.string.bts_filter_student_title)

            // The index is valid for studentList because list was mapped from it without
            // reordering or filtering.
            listItemsSingleChoice(items = list) { _, index, _ ->
                onResult(studentList[index])
            }

            positiveButton(res = R.string.all_ok_button)
            negativeButton(res = R.string.all_cancel_button)
            show()
        }
    }

    fun showMultipleChoiceDialog(
        initSelectStudentId: List<String>,
        onResult: (List<Student>) -> Unit
    ) {
        val list = studentList.map { it.studentName }
        // Ids not found in studentList are left out of the initial selection.
        val studentIndex = getStudentIndex(initSelectStudentId)
        MaterialDialog(context).apply {
            title(res = R.string.bts_filter_student_title)

            listItemsMultiChoice(
                items = list,
                initialSelection = studentIndex
            ) { _, indexArray, _ ->
                onResult(
                    indexArray.map {
                        // The order of the result follows indexArray, not the order of
                        // initSelectStudentId.
                        studentList[it]
                    }
                )
            }

            positiveButton(res = R.string.all_ok_button)
            negativeButton(res = R.string.all_cancel_button)
            show()
        }
    }

    // Maps each given student id to its position in studentList, leaving out absent ids
    private fun getStudentIndex(studentIdList: List<String>): IntArray {
        val idList = studentList.map { it.id }
        return studentIdList.map {
            // indexOf gives the first match, or -1 for an absent id; for example, ids [a, b, c]
            // and request [c, x] give [2, -1], which filters to [2].
            idList.indexOf(it)
        }.filter { it >= 0 }.toIntArray()
    }
}
