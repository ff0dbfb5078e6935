/*
 * Supplies Koin with a factory that builds an AnalyzeViewModel, pulling its one dependency out of
 * the resolving scope.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.activity.AnalyzeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AnalyzeViewModelDefinition : Function2<Scope, DefinitionParameters, AnalyzeViewModel> {
    /**
     * scope.get() infers the requested type from the constructor parameter.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AnalyzeViewModel(
        scope.get()
    )
}
