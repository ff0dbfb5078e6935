package com.zendafen.education.student.score.management.scoredent.appdata

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.zendafen.education.student.score.management.scoredent.R

class SettingsDataManager(private val context: Context) {
    private val sharedPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Any stored value except "Light" selects the dark theme.
     */
    val appTheme: AppTheme
        get() = if (sharedPref.getString("app_theme", "Light") == "Light") AppTheme.LIGHT_THEME
            else AppTheme.DARK_THEME

    val defaultStudentClassColor: Int
        get() = sharedPref.getInt(
            "default_student_class_color",
            ContextCompat.getColor(context, R.color.colorPrimary)
        )

    /**
     * Stored as a string, so a value that is not numeric throws on toInt.
     */
    val numberOfRangeInScoreChart: Int
        get() = sharedPref.getString("number_of_range_in_score_chart", "10")!!.toInt()

    /**
     * Stored as a string too, so it also throws if the value is not a whole number.
     */
    val numberOfColumnWhenShowScore: Int
        get() = sharedPref.getString("number_of_column_when_show_score", "1")!!.toInt()

    val enableGpaCalculation: Boolean
        get() = sharedPref.getBoolean("enable_gpa_calculation", true)

    val showGradeLetter: Boolean
        get() = sharedPref.getBoolean("show_grade_letter", true)

    enum class AppTheme { LIGHT_THEME, DARK_THEME }
}
