/*
 * Holds summary statistics of a set of scores: center, quartiles, range and spread.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.analyze

data class StatisticData(
    val mean: Double,
    val median: Double,
    val mode: Double,
    val q1: Double,
    val q3: Double,
    val min: Double,
    val max: Double,
    val variance: Double,
    val std: Double,
)
