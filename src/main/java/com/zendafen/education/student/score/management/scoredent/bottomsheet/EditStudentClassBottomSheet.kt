/*
 * Shows a bottom sheet prefilled with one class's name and information. When OK is pressed and
 * both fields are non-blank, it passes the unchanged class id and the edited texts to the
 * callback, then closes. Cancel closes without calling back.
 */
package com.zendafen.education.student.score.management.scoredent.bottomsheet

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.databinding.BtsStudentClassInfoBinding

class EditStudentClassBottomSheet(
    val activity: Activity,
    val studentClass: StudentClass
) {

    private fun createCustomView(): BtsStudentClassInfoBinding {
        val bottomSheet = BtsStudentClassInfoBinding.inflate(activity.layoutInflater)
        // Prefilling means untouched fields are returned with their stored values.
        bottomSheet.classNameEditText.setText(studentClass.className)
        bottomSheet.classInfoEditText.setText(studentClass.classInformation)
        return bottomSheet
    }

    fun editStudentClassInfo(onResult: (id: String, name: String, information: String) -> Unit) {
        val bottomSheet = createCustomView()
        MaterialDialog(activity, BottomSheet()).apply {
            // With auto-dismiss off, each button dismisses explicitly. This lets OK keep the sheet
            // open when validation fails.
            noAutoDismiss()
            title(R.string.bts_edit_class_info_title)
            customView(view = bottomSheet.root)
            positiveButton(R.string.all_ok_button) {
                if (validateStudentClassInfo(bottomSheet)) {
                    onResult(
                        studentClass.id,
                        bottomSheet.classNameEditText.text.toString(),
                        bottomSheet.classInfoEditText.text.toString()
                    )
                    it.dismiss()
                }
            }
            negativeButton(R.string.all_cancel_button) {
                it.dismiss()
            }
            show()
        }
    }

    private fun validateStudentClassInfo(bottomSheet: BtsStudentClassInfoBinding): Boolean {
        // The information is checked before the name, the reverse of the form's fill order. If
        // both are blank, only the information field is flagged until it is filled.
        if (bottomSheet.classInfoEditText.text.isNullOrBlank()) {
            bottomSheet.classInfoEditText.error = activity.getString(R.string.bts_class_info_error)
            return false
        }
        if (bottomSheet.classNameEditText.text.isNullOrBlank()) {
            bottomSheet.classNameEditText.error = activity.getString(R.string.bts_class_name_error)
            return false
        }
        return true
    }
}
