/*
 * Reads user settings from the default shared preferences and turns each stored value into a typed
 * property with a fallback. Every getter reads storage afresh, so changed settings show up on the
 * next access.
 */
package com.zendafen.education.student.score.management.scoredent.appdata

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.activity.SettingsKey

class SettingsDataManager(private val context: Context) {
    private val sharedPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Any stored value other than "Light" selects the dark theme; a missing value falls back to
     * light.
     */
    val appTheme: AppTheme
        get() = if (sharedPref.getString(SettingsKey.APP_THEME, "Light") == "Light") AppTheme.LIGHT_THEME
            else AppTheme.DARK_THEME

    val defaultStudentClassColor: Int
        get() = sharedPref.getInt(
            SettingsKey.DEFAULT_STUDENT_CLASS_COLOR,
            ContextCompat.getColor(context, R.color.colorPrimary)
        )

    /**
     * Stored as a string and parsed with toInt; when absent, it is 10 ranges.
     */
    val numberOfRangeInScoreChart: Int
        get() = sharedPref.getString(SettingsKey.NUMBER_OF_RANGE_IN_SCORE_CHART, "10")!!.toInt()

    val numberOfColumnWhenShowScore: Int
        get() = sharedPref.getString(SettingsKey.NUMBER_OF_COLUMN_WHEN_SHOW_SCORE, "1")!!.toInt()

    val enableGpaCalculation: Boolean
        get() = sharedPref.getBoolean(SettingsKey.ENABLE_GPA_CALCULATION, true)

    val showGradeLetter: Boolean
        get() = sharedPref.getBoolean(SettingsKey.SHOW_GRADE_LETTER, true)

    enum class AppTheme { LIGHT_THEME, DARK_THEME }
}
