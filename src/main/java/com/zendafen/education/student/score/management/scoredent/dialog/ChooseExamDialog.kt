package com.zendafen.education.student.score.management.scoredent.dialog

import android.annotation.SuppressLint
import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsMultiChoice
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.database.Exam
import com.zendafen.education.student.score.management.scoredent.appdata.database.ExamGroup

/**
 * Each exam is listed under its group, so the same exam object can appear once per group that
 * holds it.
 */
class ChooseExamDialog(private val context: Context,
                       val examGroupList: List<ExamGroup>// list of all exam groups and their exams available inside this class.
){

    @SuppressLint("CheckResult")
    fun showSingleChoiceDialog (onResult : (Exam) -> Unit ) {
        MaterialDialog(context).show {
            // Names and exams are built together so that index i in one matches index i in the
            // other.
            val examNames = getExamName()
            val mExamList = getExamList()

            title(R.string.fragment_filter_exam_label)
            // The first exam starts selected. The chosen index maps back through mExamList.
            listItemsSingleChoice(items = examNames, initialSelection = 0) { _, index, _ ->
                onResult(mExamList[index])
            }
            positiveButton(R.string.all_ok_button)
        }
    }


    /**
     * the second parameter is to show dialog and on result return value.
     */
    fun showMultipleChoiceDialog(initSelectExamId : List<String>, onResult : (List<Exam>) -> Unit) {
        MaterialDialog(context).show {
            val examNames = getExamName()
            val mExamList  = getExamList()
            val initSelect = getExamIndex(initSelectExamId)

            title(R.string.fragment_filter_exam_label)
            listItemsMultiChoice(items = examNames,
                                     initialSelection = initSelect) { _, indexArray, _ ->

                 onResult (  indexArray.map { mExamList[it] }  )
            }
            positiveButton(R.string.all_ok_button)

        }
    }


    //////////////////////////////////////////////////////////////////
    //  private 1- utility function                              ///
    ////////////////////////////////////////////////////////////


    /**
     * The IntArray of selected item index on list of exam corresponding to examIdList.
     */
    private fun getExamIndex(examIdList : List<String>) : IntArray {
        val examList = getExamList()
        val idList = examList.map { it.id }
        // An id not present gives -1 and is dropped. Duplicate ids resolve to their first match.
        return examIdList.map { idList.indexOf(it) }.filter { it >= 0 }.toIntArray()
    }

    /*Get list of exam name as List<string>  to show on dialog*/
    private fun getExamName(): List<String> {
        // Labels join the group name and exam name. For example, group "Term 1" and exam "Math"
        // give "Term 1, Math".
        return examGroupList.flatMap { mExamGroup -> mExamGroup.examList.map { mExam -> mExamGroup.examGroupName + ", " + mExam.examName } }
    }

    /*Get list of exam as List<Exam> corresponding to list of exam name*/
    private fun getExamList(): List<Exam> {
        // This must flatten in the same order as getExamName, so a dialog index picks the exam
        // whose label was shown at that position.
        return examGroupList.flatMap { mExamGroup -> mExamGroup.examList.map { mExam -> mExam } }
    }
}
