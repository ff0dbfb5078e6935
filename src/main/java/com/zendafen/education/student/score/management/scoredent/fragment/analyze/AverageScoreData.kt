package com.zendafen.education.student.score.management.scoredent.fragment.analyze

/**
 * [String] name
 * [String] score of grade 1
 * [String] score of grade 2
 */
class AverageScoreData(
    val name: String,
    val grade1: String,
    val grade2: String
)
