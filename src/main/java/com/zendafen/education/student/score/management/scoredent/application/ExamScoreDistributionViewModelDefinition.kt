/*
 * Creates an ExamScoreDistributionViewModel when Koin invokes this definition. It resolves
 * AppDatabase from the scope and passes it to the constructor, and the supplied parameters play no
 * part.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExamScoreDistributionViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

private object ExamScoreDistributionViewModelDefinition : Function2<Scope, DefinitionParameters, ExamScoreDistributionViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExamScoreDistributionViewModel {
        // The lookup fails with a Koin exception if no AppDatabase definition is reachable from
        // this scope.
        val database = scope.get<AppDatabase>()
        return ExamScoreDistributionViewModel(database)
    }
}
