/*
 * Computes descriptive statistics over lists of doubles, each sorting or counting a copy so the
 * caller's list stays unchanged. On an empty list mean, variance and std give NaN while median,
 * mode and the quartiles throw.
 */
package com.zendafen.education.student.score.management.scoredent.util

import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sqrt

fun List<Double>.mean(): Double = this.average()

fun List<Double>.median(): Double {
    val sortCopy = this.sorted()

    // Even sizes average the two middle values, e.g. 1, 2, 3, 4 gives 2.5.
    return if (this.size %2 == 0) (sortCopy[this.size / 2 - 1] + sortCopy[this.size / 2]) / 2 else sortCopy[(this.size - 1) / 2]
}

/**
 * Ties go to the value met first in the list, since eachCount keeps encounter order and
 * maxByOrNull keeps the first maximum.
 */
fun List<Double>.mode(): Double {
    return this
            .groupingBy { it }
            .eachCount()
            .entries
            .maxByOrNull { it.value }!!
            .key
}

fun List<Double>.variance(): Double {
    // Population variance as the mean of squares minus the squared mean, e.g. 1 and 3 give 5 − 4 =
    // 1.
    return this.map { it * it }.mean() - this.mean().pow(2.0)
}

fun List<Double>.std(): Double {
    return sqrt(this.variance())
}

fun List<Double>.firstQuartile(): Double {
    val sortList = this.sorted()
    // Lists of three or fewer return the minimum, which also keeps the index arithmetic below in
    // bounds.
    if (sortList.size <= 3) return  sortList[0]

    // Uses the one-based position (n+1)/4, interpolated between neighbours; for 5 values, 1.5
    // lands halfway between the first and second sorted values.
    val indexFirstQuartile = (sortList.size + 1) / 4.0
    val indexFirstQuartileLower = floor(indexFirstQuartile).toInt()
    val firstQuartile = sortList[indexFirstQuartileLower - 1] + (sortList[indexFirstQuartileLower] - sortList[indexFirstQuartileLower - 1]) * (indexFirstQuartile - floor(indexFirstQuartile))

    return firstQuartile
}

fun List<Double>.thirdQuartile(): Double {
    val sortList = this.sorted()
    if (sortList.size <= 3) return sortList[sortList.size - 1]

    // The integer product is divided by 4.0: for 5 values, 18/4.0 = 4.5 lands halfway between the
    // fourth and fifth sorted values.
    val indexThirdQuartile = (sortList.size + 1) * 3 / 4.0
    val indexThirdQuartileLower = floor(indexThirdQuartile).toInt()
    val thirdQuartile = sortList[indexThirdQuartileLower - 1] + (sortList[indexThirdQuartileLower] - sortList[indexThirdQuartileLower - 1]) * (indexThirdQuartile - floor(indexThirdQuartile))

    return thirdQuartile
}
