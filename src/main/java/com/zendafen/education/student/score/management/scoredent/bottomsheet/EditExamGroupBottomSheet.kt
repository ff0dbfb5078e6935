package com.zendafen.education.student.score.management.scoredent.bottomsheet

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.database.ExamGroup
import com.zendafen.education.student.score.management.scoredent.databinding.BtsExamGroupInfoBinding

class EditExamGroupBottomSheet(
    private val fragment: Fragment,
    private val examGroup: ExamGroup
) {
    /**
     * Edit the name and information of the exam group.
     * @param onResult A callback function with examGroupID, newExamGroupName, newExamGroupInfo
     * and newExamGroupCredits as a parameter.
     */
    fun editExamGroupInformation(onResult: (String, String, String, Int) -> Unit) {
        val binding = setupExamGroupInfoBottomSheet()
        // Auto-dismiss is off so the sheet stays open after a failed validation and its field
        // errors stay visible. Back press and outside touch are blocked, so a valid OK is the only
        // way out.
        val dialog = MaterialDialog(fragment.requireContext(), BottomSheet()).apply {
            noAutoDismiss()
            cancelable(false)
            cancelOnTouchOutside(false)
            title(R.string.bts_exam_group_info_title)
            customView(view = binding.root,scrollable = true)
            positiveButton(R.string.all_ok_button) {
                if (validateExamGroupInfo(binding)) {
                    onResult(
                        examGroup.id,
                        binding.examGroupNameEditText.text.toString(),
                        binding.examGroupInfoEditText.text.toString(),
                        binding.examGroupCreditEditText.text.toString().toInt(),
                    )
                    it.dismiss()
                }
            }
        }
        dialog.show()
    }

    /**
     * Prepare the bottom sheet for input.
     * @return A binding object of bts_exam_group_info.xml.
     */
    private fun setupExamGroupInfoBottomSheet(): BtsExamGroupInfoBinding {
        // Inflate the bts_exam_group_info layout using view binding.
        val binding = BtsExamGroupInfoBinding.inflate(fragment.layoutInflater)

        // Set the default value of edit text
        binding.examGroupNameEditText.setText(examGroup.examGroupName)
        // The credits are shown as their decimal string so that the OK handler can parse them back
        // with toInt.
        binding.examGroupCreditEditText.setText(examGroup.examGroupCredits.toString())
        binding.examGroupInfoEditText.setText(examGroup.examGroupInformation)

        return binding
    }

    /**
     * Validate whether the user has entered enough information for the exam group info or not.
     * @param layout A binding object of the bts_exam_group_info.xml file.
     * @return Whether the user has entered enough information or not.
     */
    private fun validateExamGroupInfo(layout: BtsExamGroupInfoBinding): Boolean {
        return when {
            // Name, info and credits are checked in that order. Only the first blank field gets an
            // error per press, and whitespace-only input counts as blank.
            layout.examGroupNameEditText.text.isNullOrBlank() -> {
                layout.examGroupNameEditText.error =
                    fragment.getString(R.string.bts_exam_group_name_error)
                false
            }
            layout.examGroupInfoEditText.text.isNullOrBlank() -> {
                layout.examGroupInfoEditText.error =
                    fragment.getString(R.string.bts_exam_group_info_error)
                false
            }
            layout.examGroupCreditEditText.text.isNullOrBlank() -> {
                layout.examGroupCreditEditText.error =
                    fragment.getString(R.string.bts_exam_group_credits_error)
                false
            }
            else -> true
        }
    }
}
