/*
 * Builds the settings screen from an XML preference resource and attaches a handler to each
 * preference, grouped into general, grade and security setup steps. Theme changes switch night
 * mode at once. A picked class color goes straight into the default SharedPreferences. Edited
 * minimum and maximum scores are parsed and passed to the view model, which stores them in the
 * database. The security entries show or hide as the password-enabled LiveData changes, and
 * turning the password on requires premium or a watched reward ad.
 */
package com.zendafen.education.student.score.management.scoredent.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.InputType
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.color.colorChooser
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.PremiumDataManager
import com.zendafen.education.student.score.management.scoredent.appdata.SecretDataManager
import com.zendafen.education.student.score.management.scoredent.bottomsheet.ChangePasswordBottomSheet
import com.zendafen.education.student.score.management.scoredent.bottomsheet.SetNewPasswordBottomSheet
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : PreferenceFragmentCompat() {

    // Get the Default SharedPreferences
    private val sharedPref: SharedPreferences by lazy {
        // Lazy, so requireActivity runs only on first use, inside the color chooser callback, once
        // the fragment is attached.
        PreferenceManager.getDefaultSharedPreferences(requireActivity())
    }

    /**
     * Koin supplies the view model, which outlives the fragment across configuration changes.
     */
    private val viewModel by viewModel<SettingsViewModel>()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Load the preferences from an XML resource
        setPreferencesFromResource(R.xml.settings, rootKey)

        // Each setup step looks preferences up by key, so it must run after
        // setPreferencesFromResource; before that, findPreference finds nothing.
        setupGeneralCategory()
        setupGradeCategory()
        setupSecurityCategory()
    }


    private fun setupGeneralCategory() {
        // App theme
        findPreference<Preference>(SettingsKey.APP_THEME)?.apply {
            // Returning true lets the preference save the new value. Only the exact string "Light"
            // picks day mode; every other value picks night mode.
            setOnPreferenceChangeListener { _, newValue ->
                when (newValue) {
                    "Light" -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    }

                    else -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    }
                }
                true
            }
        }

        //Default student class color
        val defaultColorPref = findPreference<Preference>(SettingsKey.DEFAULT_STUDENT_CLASS_COLOR)
        // Read once, when the screen is built; the dialog offers only these colors.
        val colors: IntArray = requireContext().resources.getIntArray(R.array.app_color)
        defaultColorPref?.apply {
            setOnPreferenceClickListener {
                MaterialDialog(this@SettingsFragment.requireContext()).show {
                    title(res = R.string.fragment_setting_default_student_class_color)
                    // Stores the picked color as an int under the preference's own key, so other
                    // code can read it back with getInt. apply writes in the background.
                    colorChooser(colors) { _, color ->
                        sharedPref.edit()
                            .putInt(SettingsKey.DEFAULT_STUDENT_CLASS_COLOR, color)
                            .apply()
                    }
                }
                // Returning true marks the click as handled.
                true
            }
        }
    }

    private fun setupGradeCategory() {

        // Minimum score
        findPreference<EditTextPreference>(SettingsKey.MINIMUM_SCORE)?.apply {
            // Lets the edit dialog's keyboard accept digits, a decimal point and a minus sign.
            setOnBindEditTextListener { editText ->
                editText.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            }
        }?.setOnPreferenceChangeListener { _, newValue ->
            // Reject input that is not a number (e.g. an empty field)
            val minimumScore = (newValue as String).toDoubleOrNull()
                ?: return@setOnPreferenceChangeListener false
            // A value that fails to parse returns false, so neither the preference nor the
            // database changes. For example, "7.5" sends 7.5 to the view model and is saved, but
            // "" gives null and is rejected.
            viewModel.updateMinimumScore(minimumScore)
            true
        }


        // Maximum score
        findPreference<EditTextPreference>(SettingsKey.MAXIMUM_SCORE)?.apply {
            setOnBindEditTextListener { editText ->
                editText.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            }
        }?.setOnPreferenceChangeListener { _, newValue ->
            // Reject input that is not a number (e.g. an empty field)
            val maximumScore = (newValue as String).toDoubleOrNull()
                ?: return@setOnPreferenceChangeListener false
            // Same as the minimum: "100" sends 100.0 to the view model, while non-numeric text
            // returns false and nothing is saved.
            viewModel.updateMaximumScore(maximumScore)
            true
        }


        // Grading system
        findPreference<Preference>(SettingsKey.GRADING_SYSTEM_SETTINGS)!!.apply {
            setOnPreferenceClickListener {
                // GpaSystemActivity is where the grading system is edited; this preference stores
                // no value itself.
                val intent = Intent(activity, GpaSystemActivity::class.java)
                this@SettingsFragment.startActivity(intent)
                true
            }
        }


        // The keyboard allows whole numbers only, but no parse check follows, so the text is saved
        // as typed.
        findPreference<EditTextPreference>(SettingsKey.NUMBER_OF_RANGE_IN_SCORE_CHART)!!.apply {
            setOnBindEditTextListener { editText ->
                editText.inputType = InputType.TYPE_CLASS_NUMBER
            }
        }

        // Same as above, except a missing preference is skipped through the safe call instead of
        // throwing.
        findPreference<EditTextPreference>(SettingsKey.NUMBER_OF_COLUMN_WHEN_SHOW_SCORE).apply {
            this?.setOnBindEditTextListener { editText ->
                editText.inputType = InputType.TYPE_CLASS_NUMBER
            }
        }

    }


    private fun setupSecurityCategory() {
        // Resolved from Koin's default scope. The same instance drives the visibility observer and
        // the disable action below.
        val secretManager = getDefaultScope().get<SecretDataManager>()

        val enablePasswordPref = findPreference<Preference>(SettingsKey.ENABLE_PASSWORD)
        val changePasswordPref = findPreference<Preference>(SettingsKey.CHANGE_PASSWORD)
        val disablePasswordPref = findPreference<Preference>(SettingsKey.DISABLE_PASSWORD)

        // Tied to the fragment's lifecycle. Either "enable" alone is shown, or "change" and
        // "disable" together, never all three.
        secretManager.enablePasswordLiveData.observe(this, { isEnabled ->
            if (isEnabled) {
                changePasswordPref?.isVisible = true
                disablePasswordPref?.isVisible = true
                enablePasswordPref?.isVisible = false
            } else {
                enablePasswordPref?.isVisible = true
                changePasswordPref?.isVisible = false
                disablePasswordPref?.isVisible = false
            }
        })

        //Enable password Authentication
        enablePasswordPref?.apply {
            setOnPreferenceClickListener {
                // Resolved on each click, so the current premium and reward-ad state is checked
                // every time.
                val premiumManager = getDefaultScope().get<PremiumDataManager>()
                if (!premiumManager.isPremiumUser() && !premiumManager.watchRewardAds) {
                    // This only informs the user: it offers a single OK button and opens no
                    // password setup.
                    MaterialDialog(this@SettingsFragment.requireContext()).show {
                        title(R.string.bts_premium_feature_title)
                        message(R.string.bts_watch_reward_ads_needed_message)
                        positiveButton(R.string.all_ok_button)
                    }
                } else {
                    // Gets the fragment so the sheet can show itself from it.
                    val setNewPasswordBTS = SetNewPasswordBottomSheet(this@SettingsFragment)
                    setNewPasswordBTS.setNewPassword()
                }
                true
            }
        }


        //Change password
        changePasswordPref?.apply {
            setOnPreferenceClickListener {
                val changePasswordBTS = ChangePasswordBottomSheet(this@SettingsFragment)
                changePasswordBTS.changePassword()
                true
            }
        }


        //Disable password Authentication
        disablePasswordPref?.setOnPreferenceClickListener {
            MaterialDialog(this@SettingsFragment.requireContext()).show {
                title(R.string.bts_disable_password_auth)
                message(R.string.bts_are_you_sure_message)

                positiveButton(R.string.all_ok_button) {
                    // Runs only on OK; Cancel just closes the dialog.
                    secretManager.resetPassword()
                }
                negativeButton(R.string.all_cancel_button)
            }
            true
        }
    }
}
