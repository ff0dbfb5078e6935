package com.zendafen.education.student.score.management.scoredent.bottomsheet

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.datetime.datePicker
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.database.Exam
import com.zendafen.education.student.score.management.scoredent.databinding.BtsExamInfoBinding
import com.zendafen.education.student.score.management.scoredent.util.convertToString
import java.util.Date

class EditExamBottomSheet(private val fragment: Fragment, private val exam: Exam) {
    /**
     * Holds the date to report on OK. It is set from the exam when the sheet is built and replaced
     * each time a date is picked, so it is always initialised before the OK button can run.
     */
    private lateinit var examDate: Date

    /**
     * Edit the name and information of the exam.
     * @param onResult A callback function with examID, newExamName, newExamInfo, newExamCredits,
     * and newExamDate as a parameter.
     */
    fun editExamInformation(onResult: (String, String, String, Int, Date) -> Unit) {
        // The binding must exist before the dialog, because the OK handler reads the same binding
        // the user typed into.
        val binding = setupExamInfoBottomSheet()
        val dialog = MaterialDialog(fragment.requireContext(), BottomSheet()).apply {
            // The sheet stays open after OK so a failed validation can show field errors. Only a
            // valid OK dismisses it, and with no cancel button, back press or outside touch, valid
            // input is the only way to close it.
            noAutoDismiss()
            cancelable(false)
            cancelOnTouchOutside(false)
            title(R.string.bts_exam_info_title)
            customView(view = binding.root, scrollable = true)
            positiveButton(R.string.all_ok_button) {
                if (validateExamInfo(binding)) {
                    onResult(
                        exam.id,
                        binding.examNameEditText.text.toString(),
                        binding.examInformationEditText.text.toString(),
                        binding.examCreditsEditText.text.toString().toInt(),
                        examDate
                    )
                    it.dismiss()
                }
            }
        }
        dialog.show()
    }

    /**
     * Prepare the bottom sheet for input.
     * @return A binding object of bts_exam_info.xml.
     */
    private fun setupExamInfoBottomSheet(): BtsExamInfoBinding {
        // Assign examDate default to current exam date in case the user
        // do not want to change it.
        examDate = exam.examDate

        // Inflate the bts_exam_info layout using view binding.
        val binding = BtsExamInfoBinding.inflate(fragment.layoutInflater)

        // Set the default value of edit text
        binding.examDateEditText.setText(exam.examDate.convertToString())
        binding.examInformationEditText.setText(exam.examInformation)
        binding.examNameEditText.setText(exam.examName)
        binding.examCreditsEditText.setText(exam.examCredits.toString())

        // Show a date picker dialog to choose exam date.
        binding.examDateEditText.setOnClickListener {
            val dialog = MaterialDialog(fragment.requireContext()).apply {
                datePicker { _, datetime ->
                    binding.examDateEditText.setText(datetime.time.convertToString())
                    // Only the stored Date is passed to onResult; the text set above is only for
                    // display.
                    examDate = datetime.time
                }
            }
            dialog.show()
        }

        return binding
    }

    /**
     * Validate whether the user has entered enough information for the examInfo or not.
     * @param layout A binding object of the bts_exam_info.xml file.
     * @return Whether the user has entered enough information or not.
     */
    private fun validateExamInfo(layout: BtsExamInfoBinding): Boolean {
        return when {
            // Checks run in order and stop at the first blank field, so only one error shows per
            // press. Whitespace-only text counts as blank.
            layout.examInformationEditText.text.isNullOrBlank() -> {
                layout.examInformationEditText.error =
                    fragment.getString(R.string.bts_exam_info_error)
                false
            }
            layout.examNameEditText.text.isNullOrBlank() -> {
                layout.examNameEditText.error =
                    fragment.getString(R.string.bts_exam_name_error)
                false
            }
            layout.examCreditsEditText.text.isNullOrBlank() -> {
                layout.examCreditsEditText.error =
                    fragment.getString(R.string.bts_exam_credits_error)
                false
            }
            else -> true
        }
    }
}
