/*
 * Shows a bottom-sheet dialog for editing one grade of a GPA system, prefilled with that grade's
 * from-score, to-score, letter and point. editGrade inflates the form through
 * buildGradeBottomSheet. When OK is pressed it runs validateGrade, which checks the fields against
 * the other grades in gpaSystem.gradeList through isValueHaveGrade, isContainGradeLetter and a
 * containment test, always skipping the edited grade by its id. Only when validation passes are
 * the four parsed values handed to onResult and the dialog closed. Nothing is written back to
 * grade here.
 */
package com.zendafen.education.student.score.management.scoredent.bottomsheet

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.database.GpaSystem
import com.zendafen.education.student.score.management.scoredent.appdata.database.Grade
import com.zendafen.education.student.score.management.scoredent.databinding.BtsGradeInfoBinding
import com.zendafen.education.student.score.management.scoredent.util.isValueInGradeRange

class EditGradeBottomSheet(private val activity: Activity, private val grade: Grade) {

    /**
     * onResult receives the from-score, to-score, grade letter and grade point in that order, and
     * the caller is left to store them. Cancel closes the sheet without calling it.
     */
    fun editGrade(gpaSystem: GpaSystem, onResult: (Double, Double, String, Double) -> Unit){
        val bottomSheet = buildGradeBottomSheet()
        MaterialDialog(activity, BottomSheet()).show{
            // Keeps the sheet open after a failed OK so the field error stays visible, which is
            // why each button calls dismiss itself.
            noAutoDismiss()
             title(R.string.bts_edit_grade_title)
            customView(view = bottomSheet.root)
            positiveButton(R.string.all_ok_button){
                if(validateGrade(bottomSheet, gpaSystem, grade.id)){
                    onResult(
                        bottomSheet.fromTextInput.text.toString().toDouble(),
                        bottomSheet.toTextInput.text.toString().toDouble(),
                        bottomSheet.gradeLetterTextInput.text.toString(),
                        bottomSheet.gradePointTextInput.text.toString().toDouble()
                    )
                    dismiss()
                }
            }
            negativeButton(R.string.all_cancel_button){
                dismiss()
            }
        }
    }

    private fun buildGradeBottomSheet(): BtsGradeInfoBinding{
        return BtsGradeInfoBinding.inflate(activity.layoutInflater).apply {
            fromTextInput.setText(grade.fromScore.toString())
            toTextInput.setText(grade.toScore.toString())
            gradeLetterTextInput.setText(grade.gradeLetter)
            gradePointTextInput.setText(grade.gradePoint.toString())
        }
    }
    /**
     * The checks run in the when's order and stop at the first failure, setting an error on that
     * one field only. The method returns true only when every branch is passed.
     */
    private fun validateGrade(
        layout: BtsGradeInfoBinding, gpaSystem: GpaSystem, editGradeId: String
    ): Boolean {
        val from = layout.fromTextInput.text.toString().toDoubleOrNull()
        val to = layout.toTextInput.text.toString().toDoubleOrNull()
        val letter = layout.gradeLetterTextInput.text.toString()
        when {
            from == null -> layout.fromTextInput.error =
                activity.getString(R.string.bts_blank_field_error)
            to == null -> layout.toTextInput.error =
                activity.getString(R.string.bts_blank_field_error)
            layout.gradeLetterTextInput.text.isNullOrBlank() -> layout.gradeLetterTextInput.error =
                activity.getString(R.string.bts_blank_field_error)
            layout.gradePointTextInput.text.toString().toDoubleOrNull() == null -> layout.gradePointTextInput.error =
                activity.getString(R.string.bts_blank_field_error)
            // A letter longer than three characters is refused even when it is otherwise unique.
            layout.gradeLetterTextInput.text.toString().length > 3 -> layout.gradeLetterTextInput.error =
                activity.getString(R.string.bts_grade_letter_length_error)
            // The !! relies on the earlier checks, which refuse a blank or non-numeric bound.
            isValueHaveGrade(from!!, gpaSystem, editGradeId) -> layout.fromTextInput.error =
                activity.getString(R.string.bts_grade_value_in_another_range_error)
            isValueHaveGrade(to!!, gpaSystem, editGradeId) -> layout.toTextInput.error =
                activity.getString(R.string.bts_grade_value_in_another_range_error)
            // Equal bounds are allowed, and only a from strictly above to fails. As an example of
            // the next check, another grade spanning 70 to 79 and an edit to 60 to 85 give 60 <=
            // 70 and 79 <= 85. That edit is refused, with the error shown on the from field.
            from > to -> layout.fromTextInput.error =
                activity.getString(R.string.bts_grade_from_larger_than_to_error)
            // A range that holds another grade's whole range overlaps it, though neither bound
            // falls inside it.
            gpaSystem.gradeList.any { it.id != editGradeId && from <= it.fromScore && it.toScore <= to } ->
                layout.fromTextInput.error = activity.getString(R.string.bts_grade_value_in_another_range_error)
            // The letter match is exact String equality, so case and surrounding spaces make
            // letters differ.
            isContainGradeLetter(letter, gpaSystem, editGradeId) -> layout.gradeLetterTextInput.error =
                activity.getString(R.string.bts_grade_letter_error)
            else -> return true
        }
        return false
    }

    /**
     * Skips the grade being edited so its own old range is not reported as a clash. Whether a
     * value counts as inside a range is decided by isValueInGradeRange.
     */
    private fun isValueHaveGrade(value: Double, gpaSystem: GpaSystem, ignoreGradeId: String): Boolean{
        return gpaSystem.gradeList
            .filter { grade -> grade.id != ignoreGradeId }
            .any { grade ->
                grade.isValueInGradeRange(value)
            }
    }

    /**
     * Returns true if any other grade in the system already uses this exact letter.
     */
    private fun isContainGradeLetter(letter: String, gpaSystem: GpaSystem, ignoreGradeId: String): Boolean{
        val letters = gpaSystem.gradeList
            .filter { grade -> grade.id != ignoreGradeId }
            .map { grade ->
                grade.gradeLetter
            }
        return letters.contains(letter)
    }
}
