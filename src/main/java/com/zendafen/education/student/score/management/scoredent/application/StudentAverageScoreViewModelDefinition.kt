/*
 * Builds a StudentAverageScoreViewModel for Koin from one dependency resolved by type plus the
 * Android Application held by the container.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.fragment.analyze.StudentAverageScoreViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StudentAverageScoreViewModelDefinition :
    Function2<Scope, DefinitionParameters, StudentAverageScoreViewModel> {
    /**
     * androidApplication() returns the Application registered when Koin was started with an
     * Android context.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        StudentAverageScoreViewModel(
            scope.get(),
            scope.androidApplication()
        )
}
