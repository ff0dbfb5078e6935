/*
 * Edits a GPA system's default grade letter and point in a bottom sheet, reusing the grade-info
 * layout. createGradeBottomSheet hides the from and to fields and prefills the current defaults.
 * On OK, editDefaultGrade runs validateDefaultGrade. Only when every check passes does it hand the
 * parsed point and letter to onResult and close the sheet; noAutoDismiss keeps the sheet open
 * otherwise. The sheet stores nothing itself, so persisting the new default is left to the
 * caller's onResult.
 */
package com.zendafen.education.student.score.management.scoredent.bottomsheet

import android.app.Activity
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.database.GpaSystem
import com.zendafen.education.student.score.management.scoredent.databinding.BtsGradeInfoBinding

class EditDefaultGradeBottomSheet(
    private val activity: Activity,
    private val gpaSystem: GpaSystem
) {

    private fun createGradeBottomSheet(): BtsGradeInfoBinding {
        val layoutBinding = BtsGradeInfoBinding.inflate(activity.layoutInflater)
        // The from and to inputs are hidden because this sheet reads only the letter and point
        // fields.
        layoutBinding.fromTextInput.visibility = View.GONE
        layoutBinding.toTextInput.visibility = View.GONE
        // Prefilling the fields means pressing OK without changes resubmits the current default,
        // as long as it passes validation.
        layoutBinding.gradeLetterTextInput.setText(gpaSystem.defaultGradeLetter)
        layoutBinding.gradePointTextInput.setText(gpaSystem.defaultGradePoint.toString())
        return layoutBinding
    }

    fun editDefaultGrade(onResult: (Double, String) -> Unit) {
        val layoutBinding = createGradeBottomSheet()

        MaterialDialog(activity, BottomSheet()).show {
            noAutoDismiss()
            title(R.string.bts_edit_default_grade_title)
            customView(view = layoutBinding.root)

            positiveButton(R.string.all_ok_button) {
                if (validateDefaultGrade(layoutBinding, gpaSystem)) {
                    onResult(
                        layoutBinding.gradePointTextInput.text.toString().toDouble(),
                        layoutBinding.gradeLetterTextInput.text.toString(),
                    )
                    it.dismiss()
                }
            }

            negativeButton(R.string.all_cancel_button) {
                it.dismiss()
            }
        }
    }

    private fun validateDefaultGrade(
        layout: BtsGradeInfoBinding,
        gpaSystem: GpaSystem,
    ): Boolean {
        val newLetter = layout.gradeLetterTextInput.text.toString()

        // The checks run in this order: blank letter, non-numeric point, letter longer than three
        // characters, then a letter already used in gradeList. The first failure sets an error and
        // stops. For example, letter "A+" with point "abc" fails at the point check, while "ABCD"
        // with "4.0" fails at the length check.
        if (layout.gradeLetterTextInput.text.isNullOrBlank()) {
            layout.gradeLetterTextInput.error = activity.getString(R.string.bts_blank_field_error)
            return false
        }

        if (layout.gradePointTextInput.text.toString().toDoubleOrNull() == null) {
            layout.gradePointTextInput.error = activity.getString(R.string.bts_blank_field_error)
            return false
        }

        // Length counts characters, so "B+" (2) passes and "AAAA" (4) is rejected.
        if (layout.gradeLetterTextInput.text.toString().length > 3) {
            layout.gradeLetterTextInput.error = activity.getString(R.string.bts_grade_letter_length_error)
            return false
        }

        // The default letter must differ from every letter in gradeList. With a grade "A" in the
        // list, "A" is rejected.
        if (this.isContainGradeLetter(newLetter, gpaSystem)) {
            layout.gradeLetterTextInput.error = activity.getString(R.string.bts_grade_letter_error)
            return false
        }

        return true
    }

    /**
     * contains uses exact string equality, so the match is case-sensitive: "a" does not match a
     * grade letter "A".
     */
    private fun isContainGradeLetter(letter: String, gpaSystem: GpaSystem): Boolean {
        val letterList = gpaSystem.gradeList.map { it.gradeLetter }
        return letterList.contains(letter)
    }
}
