/*
 * Shows a bottom-sheet dialog for editing one student's score on one exam, headed by the exam
 * group, exam and student names taken from scoreDetail. editScoreInformation inflates and prefills
 * the form through setupScoreInfoBottomSheet. When OK is pressed and validateScoreInformation
 * passes, it hands the parsed score and the comment to onResult and closes. Cancel closes without
 * any result.
 */
package com.zendafen.education.student.score.management.scoredent.bottomsheet

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.databinding.BtsScoreInfoBinding

class EditScoreBottomSheet(private val fragment: Fragment, private val scoreDetail: ScoreDetail) {
    
    private fun setupScoreInfoBottomSheet(): BtsScoreInfoBinding {
        return BtsScoreInfoBinding.inflate(fragment.layoutInflater).apply {
            // Each template's "(1)" placeholder is swapped for the name by plain text replacement.
            examGroupInfo.text = fragment.getString(R.string.bts_exam_group_info_template) .replace("(1)", scoreDetail.examGroupName)
            examInfo.text = fragment.getString(R.string.bts_exam_info_template) .replace("(1)", scoreDetail.examName)
            studentInfo.text = fragment.getString(R.string.bts_student_info_template) .replace("(1)", scoreDetail.studentName)
            // A score of -1.0 marks a score that is not yet set, so the field starts empty rather
            // than showing -1.0.
            if (scoreDetail.score.score != -1.0) {
                scoreEditText.setText(scoreDetail.score.score.toString())
            } else {
                scoreEditText.setText("")
            }
            scoreCommentEditText.setText(scoreDetail.score.scoreComment)
        }
    }

    fun editScoreInformation(onResult: (Double, String) -> Unit) {
        val bottomSheet = setupScoreInfoBottomSheet()
        MaterialDialog(fragment.requireContext(), BottomSheet()).show {
            // Keeps the sheet open after a failed OK so the error stays shown; both buttons
            // dismiss explicitly.
            noAutoDismiss()
           title(R.string.bts_edit_score_title)
            customView(view = bottomSheet.root)
            positiveButton(R.string.all_ok_button) {
                if (validateScoreInformation(bottomSheet)) {
                    onResult(
                        bottomSheet.scoreEditText.text.toString().toDouble(),
                        bottomSheet.scoreCommentEditText.text.toString()
                    )
                    dismiss()
                }
            }
            negativeButton(R.string.all_cancel_button) {
                dismiss()
            }
        }
    }

    private fun validateScoreInformation(bottomSheet: BtsScoreInfoBinding): Boolean{
        when{
            bottomSheet.scoreEditText.text.toString().toDoubleOrNull() == null-> bottomSheet.scoreEditText.error = fragment.getString(R.string.bts_score_blank_error)
            bottomSheet.scoreCommentEditText.text.isNullOrBlank()-> bottomSheet.scoreCommentEditText.error = fragment.getString(R.string.bts_score_comment_blank_error)
            bottomSheet.scoreEditText.text.toString().toDouble() < 0 -> bottomSheet.scoreEditText.error = fragment.getString(R.string.bts_negative_score_error)
            else->return true
        }
        return false
    }
}
