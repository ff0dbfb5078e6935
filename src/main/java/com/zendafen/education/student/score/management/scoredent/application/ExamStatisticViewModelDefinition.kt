/*
 * Acts as a Koin definition for ExamStatisticViewModel, building a new instance each time it is
 * invoked.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExamStatisticViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExamStatisticViewModelDefinition :
    Function2<Scope, DefinitionParameters, ExamStatisticViewModel> {
    /**
     * The one dependency is looked up in the scope by the constructor parameter's type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        ExamStatisticViewModel(scope.get())
}
