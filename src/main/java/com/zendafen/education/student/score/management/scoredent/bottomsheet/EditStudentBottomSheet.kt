/*
 * Shows a bottom sheet prefilled with one student's name, birthday and information, and passes the
 * edited values to a callback once both text fields pass validation. editStudentInformation builds
 * the form through setupStudentBottomSheet, which also seeds the shared birthday field. The nested
 * date picker overwrites that field, and the positive button reads it. The student's id is never
 * edited. It is returned as given.
 */
package com.zendafen.education.student.score.management.scoredent.bottomsheet

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.datetime.datePicker
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.database.Student
import com.zendafen.education.student.score.management.scoredent.databinding.BtsStudentInfoBinding
import com.zendafen.education.student.score.management.scoredent.util.convertToString
import java.util.Date

class EditStudentBottomSheet(
    private val fragment: Fragment,
    private val student: Student,
) {

    /**
     * Holds the birthday currently chosen in the form. It is first assigned in
     * setupStudentBottomSheet, so the sheet must be built before the positive button or the picker
     * reads or writes it.
     */
    private lateinit var birthday: Date

    fun editStudentInformation(onResult: (id: String, name: String, information: String, birthday: Date) -> Unit) {
        val binding = setupStudentBottomSheet()

        MaterialDialog(
            fragment.requireContext(),
            BottomSheet()
        ).apply {
            // Auto-dismiss is off and the sheet cannot be cancelled by back press or an outside
            // touch. There is also no negative button, so the sheet closes only through the
            // positive button after validation succeeds.
            noAutoDismiss()
            cancelable(false)
            cancelOnTouchOutside(false)
            title(R.string.bts_edit_student_information_title)
            customView(scrollable = true, view = binding.root)
            positiveButton {
                // On failure the offending field shows its error and the sheet stays open for
                // another try.
                if (validateStudentInformation(binding)) {
                    onResult(
                        student.id, binding.studentNameEditText.text.toString(),
                        binding.studentInformationEditText.text.toString(), birthday
                    )
                    it.dismiss()
                }
            }
            show()
        }
    }

    private fun setupStudentBottomSheet(): BtsStudentInfoBinding {
        // Seeds the birthday from the student, so if the picker is never opened the original
        // birthday is returned unchanged.
        birthday = student.studentBirthday
        val binding = BtsStudentInfoBinding.inflate(fragment.layoutInflater)
        binding.studentNameEditText.setText(student.studentName)
        binding.studentBirthdayEditText.setText(student.studentBirthday.convertToString())
        binding.studentBirthdayEditText.setOnClickListener {
            showBirthdayPicker(binding)
        }
        binding.studentInformationEditText.setText(student.studentInformation)
        return binding
    }

    private fun showBirthdayPicker(binding: BtsStudentInfoBinding) {
        val dialog = MaterialDialog(fragment.requireContext())
        // Each date picked replaces the stored birthday and refreshes the displayed text. The
        // picker's OK button only closes the picker.
        dialog.datePicker { _, datetime ->
            birthday = datetime.time
            binding.studentBirthdayEditText.setText(birthday.convertToString())
        }
        dialog.positiveButton(R.string.all_ok_button)
        dialog.show()
    }

    private fun validateStudentInformation(binding: BtsStudentInfoBinding): Boolean {
        // The name is checked before the information, so one press flags at most one blank field.
        // The birthday is not checked.
        if (binding.studentNameEditText.text.isNullOrBlank()) {
            binding.studentNameEditText.error =
                fragment.getString(R.string.bts_student_name_error)
            return false
        }
        if (binding.studentInformationEditText.text.isNullOrBlank()) {
            binding.studentInformationEditText.error =
                fragment.getString(R.string.bts_student_information_error)
            return false
        }
        return true
    }
}
