/*
 * Formats with a fixed digit count in the default locale, so 3.14159 becomes "3.14".
 */
package com.zendafen.education.student.score.management.scoredent.util

fun Double.toDoubleString(numberOfDigit: Int = 2) =
    "%.${numberOfDigit}f".format(this)
