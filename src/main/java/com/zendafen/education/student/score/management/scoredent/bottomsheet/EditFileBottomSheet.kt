/*
 * Shows a bottom-sheet dialog prefilled with a file's name and information and lets the user edit
 * both. editFileInformation builds the view through setupBottomSheet. Its OK handler runs
 * validateFileInformation, and only if that passes does it hand the new values to the caller and
 * dismiss. Cancel dismisses without calling back.
 */
package com.zendafen.education.student.score.management.scoredent.bottomsheet

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.database.File
import com.zendafen.education.student.score.management.scoredent.databinding.BtsFileInfoBinding

class EditFileBottomSheet(val file: File, val activity: Activity) {
    /**
     * Prepare the bottom sheet for editing files
     */
    private fun setupBottomSheet(): BtsFileInfoBinding {
        val binding = BtsFileInfoBinding.inflate(activity.layoutInflater)
        binding.fileNameEditText.setText(file.fileName)
        binding.fileInfoEditText.setText(file.fileInformation)
        return binding
    }

    /**
     * Change the files' name and information
     */
    fun editFileInformation(updateCallback: (String, String) -> Unit) {
        val binding = setupBottomSheet()
        val dialog = MaterialDialog(activity, BottomSheet()).apply {
            // Without this, pressing OK with a blank field would close the sheet and hide the
            // validation error, so each button must dismiss the dialog itself.
            noAutoDismiss()
            title(R.string.bts_edit_class_info_title)
            customView(view = binding.root)
            positiveButton(R.string.all_ok_button) {
                if (validateFileInformation(binding)) {
                    // The callback receives the new name first, then the new information, both as
                    // the raw edit text contents.
                    updateCallback(binding.fileNameEditText.text.toString(), binding.fileInfoEditText.text.toString())
                    it.dismiss()
                }
            }
            negativeButton(R.string.all_cancel_button) {
                it.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Check whether the edited file name and information is not blank
     */
    private fun validateFileInformation(layout: BtsFileInfoBinding): Boolean {
        // Checks the name before the information, so when both are blank only the name field shows
        // an error.
        return when {
            layout.fileNameEditText.text.isNullOrBlank() -> {
                layout.fileNameEditText.error =
                    activity.getString(R.string.bts_class_name_error)
                false
            }
            layout.fileInfoEditText.text.isNullOrBlank() -> {
                layout.fileInfoEditText.error =
                    activity.getString(R.string.bts_class_info_error)
                false
            }
            else -> true
        }
    }
}
