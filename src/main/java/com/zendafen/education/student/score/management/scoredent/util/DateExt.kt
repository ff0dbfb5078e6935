/*
 * Formats a date in the device's default locale and date style.
 */
package com.zendafen.education.student.score.management.scoredent.util

import java.text.DateFormat
import java.util.Date

fun Date.convertToString(): String =
    DateFormat.getDateInstance().format(this)
