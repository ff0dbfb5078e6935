/*
 * Implements Koin's definition function type as a singleton object that produces a
 * ScoreInfoFragment on request.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.fragment.scoreinfo.ScoreInfoFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ScoreInfoDefinition : (Scope, DefinitionParameters) -> ScoreInfoFragment {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ScoreInfoFragment {
        // Each call returns a fresh instance; the scope and parameters are ignored, so nothing is
        // injected here.
        return ScoreInfoFragment()
    }
}
