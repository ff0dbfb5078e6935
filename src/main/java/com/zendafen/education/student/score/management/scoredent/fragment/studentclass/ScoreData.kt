/*
 * Holds a display name with its mutable Score and a showComment flag that starts false.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.studentclass

import com.zendafen.education.student.score.management.scoredent.appdata.database.Score

data class ScoreData(
    val name: String,
    var score: Score,
    var showComment: Boolean = false
)
