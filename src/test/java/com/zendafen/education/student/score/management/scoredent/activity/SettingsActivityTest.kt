package com.zendafen.education.student.score.management.scoredent.activity

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.zendafen.education.student.score.management.scoredent.AppTest
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.SecretDataManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.databinding.ActivityMainBinding
import com.zendafen.education.student.score.management.scoredent.databinding.BtsChangePasswordAuthBinding
import com.zendafen.education.student.score.management.scoredent.databinding.BtsEnablePasswordAuthBinding
import com.zendafen.education.student.score.management.scoredent.util.getGpaSystem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 12: score bounds, default class colour, grading system item, theme and the password lock. */
class SettingsActivityTest : AppTest() {

    private val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    private val fragment = activity.supportFragmentManager.fragments.first() as SettingsFragment

    private fun pref(key: String) = fragment.findPreference<Preference>(key)!!

    private fun click(key: String): MaterialDialog {
        pref(key).performClick()
        idle()
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    private fun MaterialDialog.ok() = getActionButton(WhichButton.POSITIVE).performClick()

    private fun MaterialDialog.shownMessage() = findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text

    /** Types the value into the minimum score's own dialog and presses OK. */
    private fun enterMinimumScore(value: String) {
        pref(SettingsKey.MINIMUM_SCORE).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(android.R.id.edit)!!.setText(value)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun scoreBoundsColourGradingSystemAndTheme() {
        val realm = AppDatabase().openDatabase()
        enterMinimumScore("abc")
        assertEquals("0" to 0.0, fragment.preferenceManager.sharedPreferences!!.getString(SettingsKey.MINIMUM_SCORE, null) to realm.getGpaSystem().minScore)
        enterMinimumScore("2")
        assertEquals(2.0, realm.getGpaSystem().minScore, 0.0)

        val chooser = click(SettingsKey.DEFAULT_STUDENT_CLASS_COLOR)
        chooser.getCustomView().findViewById<RecyclerView>(com.afollestad.materialdialogs.color.R.id.colorPresetGrid).rows()[3].performClick()
        chooser.ok()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ActivityMainBinding.bind(main.content()).fab.performClick()
        idle()
        assertEquals(activity.getColor(R.color.green), realm.where(StudentClass::class.java).findFirst()!!.classColor)
        realm.close()

        pref(SettingsKey.GRADING_SYSTEM_SETTINGS).performClick()
        assertEquals(GpaSystemActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        pref(SettingsKey.APP_THEME).callChangeListener("Dark")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun passwordIsEnabledChangedAndDisabled() {
        val secret = GlobalContext.get().get<SecretDataManager>()
        val launch = { shadowOf(Robolectric.buildActivity(AppLaunchActivity::class.java).setup().get()).nextStartedActivity.component!!.className }
        val shown = { listOf(SettingsKey.ENABLE_PASSWORD, SettingsKey.CHANGE_PASSWORD, SettingsKey.DISABLE_PASSWORD).filter { pref(it).isVisible } }
        assertEquals(activity.getString(R.string.bts_watch_reward_ads_needed_message), click(SettingsKey.ENABLE_PASSWORD).shownMessage())

        grantPremium(activity)
        val enable = click(SettingsKey.ENABLE_PASSWORD)
        BtsEnablePasswordAuthBinding.bind(enable.getCustomView()).apply { passwordEditText.setText("1234"); retypePasswordEditText.setText("1234") }
        enable.ok()
        idle()
        assertTrue(secret.isPasswordCorrect("1234"))
        assertEquals(AuthenticationActivity::class.java.name, launch())
        assertEquals(listOf(SettingsKey.CHANGE_PASSWORD, SettingsKey.DISABLE_PASSWORD), shown())

        val change = click(SettingsKey.CHANGE_PASSWORD)
        val fields = BtsChangePasswordAuthBinding.bind(change.getCustomView())
        fields.apply { oldPasswordEditText.setText("0000"); passwordEditText.setText("5678"); retypePasswordEditText.setText("5678") }
        change.ok()
        assertEquals(activity.getString(R.string.bts_old_password_incorrect_error), fields.oldPasswordEditText.error)
        fields.apply { oldPasswordEditText.setText("1234"); retypePasswordEditText.setText("567") }
        change.ok()
        assertEquals(activity.getString(R.string.bts_retype_password_not_match_error), fields.retypePasswordEditText.error)
        fields.retypePasswordEditText.setText("5678")
        change.ok()
        assertTrue(secret.isPasswordCorrect("5678"))

        click(SettingsKey.DISABLE_PASSWORD).ok()
        idle()
        assertEquals(MainActivity::class.java.name, launch())
        assertEquals(listOf(SettingsKey.ENABLE_PASSWORD), shown())
    }
}
