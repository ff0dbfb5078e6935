/*
 * Implements Koin's definition function type as a singleton object that produces a
 * SettingsFragment on request.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.activity.SettingsFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsDefinition : (Scope, DefinitionParameters) -> SettingsFragment {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsFragment {
        // Each call returns a fresh instance; the scope and parameters are ignored, so nothing is
        // injected here.
        return SettingsFragment()
    }
}
