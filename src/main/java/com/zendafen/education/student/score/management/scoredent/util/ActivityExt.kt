/*
 * Picks a theme from a resolved color by comparing it with each palette color in turn. Any value
 * matching none falls back to AppTheme, the same theme purple selects. Call it before the activity
 * inflates its views, so the theme takes effect.
 */
package com.zendafen.education.student.score.management.scoredent.util

import android.app.Activity
import androidx.core.content.ContextCompat
import com.zendafen.education.student.score.management.scoredent.R

fun Activity.setAppTheme(color: Int) {
    when (color) {
        ContextCompat.getColor(this, R.color.purple) -> setTheme(R.style.AppTheme)
        ContextCompat.getColor(this, R.color.orange) -> setTheme(R.style.AppTheme_Orange)
        ContextCompat.getColor(this, R.color.yellow) -> setTheme(R.style.AppTheme_Yellow)
        ContextCompat.getColor(this, R.color.green) -> setTheme(R.style.AppTheme_Green)
        ContextCompat.getColor(this, R.color.blue) -> setTheme(R.style.AppTheme_Blue)
        else -> setTheme(R.style.AppTheme)
    }
}
