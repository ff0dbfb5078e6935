/*
 * Splits the GPA system's score span into equal-width ranges, keyed by range index, with the count
 * of ranges taken from SettingsDataManager.
 */
package com.zendafen.education.student.score.management.scoredent.util

import com.zendafen.education.student.score.management.scoredent.appdata.SettingsDataManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.GpaSystem
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

fun KoinComponent.createScoreRangeList(gpaSystem: GpaSystem): Map<Int, CustomRange> {
    // Uses the caller's own Koin scope when it has one, otherwise the root scope.
    val scope = when(this) {
        is KoinScopeComponent -> this.scope
        else -> getKoin().scopeRegistry.rootScope
    }
    val rangeNumber = scope.get<SettingsDataManager>().numberOfRangeInScoreChart
    val step = (gpaSystem.maxScore - gpaSystem.minScore) / rangeNumber

    // Example: min 0, max 10 and 4 ranges give step 2.5 and ranges 0–2.5, 2.5–5, 5–7.5 and 7.5–10;
    // only the last range gets true as its final argument.
    return (0 until rangeNumber).associateWith { CustomRange(true, gpaSystem.minScore + it.toDouble() * step, gpaSystem.minScore + (it + 1).toDouble() * step, it == rangeNumber - 1 ) }
}
