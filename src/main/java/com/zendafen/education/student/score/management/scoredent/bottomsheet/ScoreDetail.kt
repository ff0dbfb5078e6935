/*
 * Groups one Score with its exam group name, exam name and student name as a single value.
 */
package com.zendafen.education.student.score.management.scoredent.bottomsheet

import com.zendafen.education.student.score.management.scoredent.appdata.database.Score

data class ScoreDetail(
    val examGroupName: String,
    val examName: String,
    val studentName: String,
    val score: Score
)
