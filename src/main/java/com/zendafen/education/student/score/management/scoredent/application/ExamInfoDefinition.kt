/*
 * Implements Koin's definition function type as a singleton object that produces an
 * ExamInfoFragment on request.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.fragment.examinfo.ExamInfoFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExamInfoDefinition : (Scope, DefinitionParameters) -> ExamInfoFragment {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExamInfoFragment {
        // Each call returns a fresh instance; the scope and parameters are ignored, so nothing is
        // injected here.
        return ExamInfoFragment()
    }
}
