/*
 * Shows a single-choice list of three sort options and turns the chosen row's position into a
 * SortOption passed to the caller's callback.
 */
package com.zendafen.education.student.score.management.scoredent.dialog

import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.zendafen.education.student.score.management.scoredent.R

class ChooseSortOptionDialog (
        val context: Context
) {

    fun showDialog(callback : (mSortOption : SortOption) -> Unit) {
        // The order of these labels must match the index cases below: position 0 is first name, 1
        // last name, 2 score.
        val mListString = listOf(
                context.getString(R.string.bts_sort_first_name_option),
                context.getString(R.string.bts_sort_last_name_option),
                context.getString(R.string.bts_sort_score_option))
        MaterialDialog(context).show {
            title(R.string.bts_sort_by_title)
            // No row starts selected, and the callback runs only when a row is chosen.
            listItemsSingleChoice(items = mListString) { _, index, _ ->
                when(index) {
                    0->callback.invoke(SortOption.SORT_FIRST_NAME)
                    1->callback.invoke(SortOption.SORT_LAST_NAME)
                    2->callback.invoke(SortOption.SORT_SCORE)
                }
            }
            positiveButton(R.string.all_ok_button)
        }
    }
}
