/*
 * Converts dp to pixels by screen density, truncating, and reads the system status bar height, 0
 * when not found.
 */
package com.zendafen.education.student.score.management.scoredent.util

import android.content.Context

fun dpToPixel(context: Context, dp: Int): Int =
    (dp * context.resources.displayMetrics.density).toInt()

fun getStatusBarHeight(context: Context): Int {
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}
