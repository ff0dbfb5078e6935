package com.zendafen.education.student.score.management.scoredent.dialog

import android.annotation.SuppressLint
import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsMultiChoice
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.database.ExamGroup

class ChooseExamGroupDialog(
        private val context : Context,
        val examGroupList : List<ExamGroup>
){

    @SuppressLint("CheckResult")
    fun showSingleChoiceDialog(onResult: (chosenExamGroup : ExamGroup) -> Unit ) {
        // The labels keep the order of examGroupList, so a returned index maps straight back to
        // the same group.
        val examGroupNames = examGroupList.map { examGroup -> examGroup.examGroupName }
            MaterialDialog(context).show {
                title(R.string.bts_choose_exam_group_title)
                // No initial selection is passed here, unlike the exam dialog.
                listItemsSingleChoice(items = examGroupNames) { _, index, _ ->
                    onResult(examGroupList[index])
                }
                positiveButton(R.string.all_ok_button)
                negativeButton(R.string.all_cancel_button)

            }
    }


    /**
     * the second parameter is to show dialog and on result return value.
     */
    fun showMultipleChoiceDialog(initSelectExamGroupId : List<String>, onResult: (List<ExamGroup>) -> Unit) {

        val examGroupNames = examGroupList.map { examGroup -> examGroup.examGroupName }

        // Indexes are computed before the dialog opens, so they reflect examGroupList as it is at
        // this moment.
        val initSelect = getExamGroupIndex(initSelectExamGroupId)

        MaterialDialog(context).show {
            title(R.string.bts_choose_exam_group_title)

            listItemsMultiChoice(items = examGroupNames,
                                 initialSelection = initSelect) { _, indexArray, _ ->

                onResult(indexArray.map { examGroupList[it]})
            }
            positiveButton(R.string.all_ok_button)
            negativeButton(R.string.all_cancel_button)

        }
    }


    //////////////////////////////////////////////////////////////////
    //  private 1- utility function                              ///
    ////////////////////////////////////////////////////////////


    /**
     * The IntArray of selected item index on list of exam groups corresponding to the chosen exam group ids.
     */
    private fun getExamGroupIndex(examGroupIdList : List<String>) : IntArray {
        val idList = examGroupList.map { it.id }
        // An id not present in examGroupList gives -1 and is dropped. Duplicate ids match only
        // their first group.
        return examGroupIdList.map { idList.indexOf(it) }.filter { it >= 0 }.toIntArray()
    }



}
