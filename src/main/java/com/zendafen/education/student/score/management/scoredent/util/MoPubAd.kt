/*
 * Returns true only when the system setting "firebase.test.lab" reads exactly "true"; an absent
 * setting gives false.
 */
package com.zendafen.education.student.score.management.scoredent.util

import android.content.Context
import android.provider.Settings

fun isTestLabDevices(context: Context): Boolean {
    val testLabSetting: String? = Settings.System.getString(context.contentResolver, "firebase.test.lab")
    return "true" == testLabSetting
}
