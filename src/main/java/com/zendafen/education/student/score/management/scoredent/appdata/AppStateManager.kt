/*
 * Persists which class, report, score and exam the user is working with in a private shared
 * preferences file, so other components can read the selection through one shared instance. Each
 * property reads and writes one string key, and writes go through editValue. clear wipes every
 * stored selection at once.
 */
package com.zendafen.education.student.score.management.scoredent.appdata

import android.content.Context
import android.content.SharedPreferences

class AppStateManager(context: Context) {
    /**
     * Until something has been stored, the getter returns NONE_VALUE; the !! relies on getString
     * returning that non-null default.
     */
    var currentStudentClassId: String
        get() = sharedPreferences.getString(CURRENT_CLASS_ID, NONE_VALUE)!!
        set(value) = editValue(CURRENT_CLASS_ID, value)

    /**
     * Stored as the enum constant's name, so the getter's valueOf maps it back to the same
     * constant.
     */
    var currentReport: ReportType
        get() = ReportType.valueOf(sharedPreferences.getString(CURRENT_REPORT, NONE_VALUE)!!)
        set(value) = editValue(CURRENT_REPORT, value.toString())

    var currentScoreId: String
        get() = sharedPreferences.getString(CURRENT_SCORE_ID, NONE_VALUE)!!
        set(value) = editValue(CURRENT_SCORE_ID, value)

    var currentExamId: String
        get() = sharedPreferences.getString(CURRENT_EXAM_ID, NONE_VALUE)!!
        set(value) = editValue(CURRENT_EXAM_ID, value)

    enum class ReportType {
        STUDENT_AVERAGE_SCORE,
        STUDENT_SCORE_DISTRIBUTION,
        EXAM_STATISTICS,
        EXAM_SCORE_DISTRIBUTION,
        EXAM_GROUP_GRADE_DISTRIBUTION,
        EXAM_GRADE_DISTRIBUTION,
        EXPORT_EXAM_GROUP_SCORE,
        EXPORT_AVERAGE_SCORE
    }

    // Shared Preferences Variable
    private val sharedPreferences =
        context.getSharedPreferences("appCache", Context.MODE_PRIVATE)
    private fun editValue(key: String, value: String) =
        sharedPreferences.edit().putString(key, value).apply()

    private companion object {
        const val CURRENT_CLASS_ID = "currentStudentClassId"
        const val CURRENT_REPORT = "currentReport"
        const val CURRENT_SCORE_ID = "currentScoreId"
        const val CURRENT_EXAM_ID = "currentExamId"
        const val NONE_VALUE = "NONE"
    }

    fun clear() = sharedPreferences.edit().clear().apply()
}
