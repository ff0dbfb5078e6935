/*
 * Builds an ExamGradeDistributionViewModel for Koin. It fetches the AppDatabase from the given
 * scope and passes it to the constructor, ignoring the definition parameters.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExamGradeDistributionViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

private object ExamGradeDistributionViewModelDefinition : Function2<Scope, DefinitionParameters, ExamGradeDistributionViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExamGradeDistributionViewModel {
        // Koin's get throws if no AppDatabase definition can be resolved from this scope, so the
        // view model cannot be built without one.
        val database = scope.get<AppDatabase>()
        return ExamGradeDistributionViewModel(database)
    }
}
