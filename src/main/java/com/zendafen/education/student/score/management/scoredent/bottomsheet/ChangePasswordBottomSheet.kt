/*
 * Lets the user change the stored password in a bottom sheet. On OK, changePassword runs
 * validatePassword, which checks the old password and then that the new and retyped entries match;
 * only then is the new password saved. noAutoDismiss keeps the sheet open after a failed check so
 * the error stays visible on its field. Only a passing check or Cancel dismisses the sheet.
 * SecretDataManager is looked up from Koin at each use rather than kept in a field.
 */
package com.zendafen.education.student.score.management.scoredent.bottomsheet

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.SecretDataManager
import com.zendafen.education.student.score.management.scoredent.databinding.BtsChangePasswordAuthBinding
import org.koin.android.ext.android.get

class ChangePasswordBottomSheet(
    private val fragment: Fragment
) {
    private fun setupBottomsheet(): BtsChangePasswordAuthBinding {
        return BtsChangePasswordAuthBinding.inflate(fragment.layoutInflater)
    }

    fun changePassword() {
        val layoutBinding = setupBottomsheet()
        MaterialDialog(fragment.requireContext(), BottomSheet()).show {
            noAutoDismiss()
            title(R.string.bts_change_password_title)
            customView(view = layoutBinding.root)

            positiveButton(R.string.all_ok_button) {
                if (validatePassword(layoutBinding)) {
                    // This saves the text of passwordEditText, which the match check has already
                    // compared with the retyped field.
                    fragment.get<SecretDataManager>().savePassword(layoutBinding.passwordEditText.text.toString())
                    it.dismiss()
                }
            }
            negativeButton(R.string.all_cancel_button) {
                it.dismiss()
            }
        }
    }

    private fun validatePassword(
        layout: BtsChangePasswordAuthBinding
    ): Boolean {
        // The checks run in order, and the first failure sets its field's error and returns false,
        // so each OK press shows at most one error.
        if (!fragment.get<SecretDataManager>().isPasswordCorrect(layout.oldPasswordEditText.text.toString())) {
            layout.oldPasswordEditText.error = fragment.getString(R.string.bts_old_password_incorrect_error)
            return false
        }

        // Compares the two entries as exact strings, so a difference in case or in trailing spaces
        // counts as a mismatch.
        if (layout.passwordEditText.text.toString() != layout.retypePasswordEditText.text.toString()) {
            layout.retypePasswordEditText.error =
                fragment.getString(R.string.bts_retype_password_not_match_error)
            return false
        }

        return true
    }
}
