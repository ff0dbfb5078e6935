/*
 * Shows a bottom sheet with a password field and a retype field. When OK is pressed and the two
 * entries match, it resolves SecretDataManager from the fragment's Koin default scope, saves the
 * password, and closes. Cancel closes without saving anything.
 */
package com.zendafen.education.student.score.management.scoredent.bottomsheet

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.SecretDataManager
import com.zendafen.education.student.score.management.scoredent.databinding.BtsEnablePasswordAuthBinding
import org.koin.android.ext.android.getDefaultScope

class SetNewPasswordBottomSheet(private val fragment: Fragment) {

    private fun setupBottomsheet(): BtsEnablePasswordAuthBinding {
        return BtsEnablePasswordAuthBinding.inflate(fragment.layoutInflater)
    }

    fun setNewPassword() {
        val layout = setupBottomsheet()
        MaterialDialog(fragment.requireContext(), BottomSheet()).apply {
            // Auto-dismiss is off, so a mismatch keeps the sheet open with the error visible
            // instead of closing it.
            noAutoDismiss()
            title(R.string.bts_set_new_password_title)
            customView(view = layout.root)
            positiveButton(R.string.all_ok_button) {
                if (validatePassword(layout)) {
                    // The manager is resolved only at the moment of saving, so nothing is looked
                    // up when the user cancels or the entries differ.
                    val secretDataManager = fragment.getDefaultScope().get<SecretDataManager>()
                    secretDataManager.savePassword(layout.passwordEditText.text.toString())
                    it.dismiss()
                }
            }
            negativeButton(R.string.all_cancel_button) {
                it.dismiss()
            }
            show()
        }
    }

    private fun validatePassword(layout: BtsEnablePasswordAuthBinding): Boolean {
        // The only rule here is an exact text match between the two entries. A mismatch is flagged
        // on the retype field.
        if (layout.passwordEditText.text.toString() != layout.retypePasswordEditText.text.toString()) {
            layout.retypePasswordEditText.error =
                fragment.getString(R.string.bts_retype_password_not_match_error)
            return false
        }
        return true
    }
}
