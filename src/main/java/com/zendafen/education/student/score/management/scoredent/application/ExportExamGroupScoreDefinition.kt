/*
 * Implements Koin's definition function type as a singleton object that produces an
 * ExportExamGroupScoreFragment whenever Koin resolves it.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExportExamGroupScoreFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExportExamGroupScoreDefinition :
    (Scope, DefinitionParameters) -> ExportExamGroupScoreFragment {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExportExamGroupScoreFragment {
        // Neither the scope nor the parameters are read, so every call builds a new fragment with
        // defaults.
        return ExportExamGroupScoreFragment()
    }
}
