/*
 * Holds the preference keys used both by findPreference lookups and as SharedPreferences keys.
 * Each value must match a key in the settings XML.
 */
package com.zendafen.education.student.score.management.scoredent.activity

object SettingsKey {
    const val APP_THEME = "app_theme"

    /**
     * Also used directly as the SharedPreferences int key when the color chooser stores its pick.
     */
    const val DEFAULT_STUDENT_CLASS_COLOR = "default_student_class_color"

    const val SHOW_GRADE_LETTER = "show_grade_letter"

    const val GRADING_SYSTEM_SETTINGS = "grading_system_settings"

    const val ENABLE_GPA_CALCULATION = "enable_gpa_calculation"

    const val MINIMUM_SCORE = "minimum_score"
    const val MAXIMUM_SCORE = "maximum_score"

    const val NUMBER_OF_RANGE_IN_SCORE_CHART = "number_of_range_in_score_chart"

    const val NUMBER_OF_COLUMN_WHEN_SHOW_SCORE = "number_of_column_when_show_score"

    const val ENABLE_PASSWORD = "enable_password"
    const val CHANGE_PASSWORD = "change_password"
    const val DISABLE_PASSWORD = "disable_password"
}
