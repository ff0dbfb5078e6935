/*
 * Builds a StudentScoreDistributionViewModel for Koin, resolving one dependency by type and
 * passing the Android Application as the second argument.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.fragment.analyze.StudentScoreDistributionViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StudentScoreDistributionViewModelDefinition :
    Function2<Scope, DefinitionParameters, StudentScoreDistributionViewModel> {
    /**
     * Arguments follow the constructor order, and androidApplication() needs Koin to have been
     * started with an Android context.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        StudentScoreDistributionViewModel(
            scope.get(),
            scope.androidApplication()
        )
}
