/*
 * Acts as a Koin definition function that creates an ExamGroupGradeDistributionViewModel. It
 * resolves the AppDatabase from the requesting scope and hands it to the constructor, so each call
 * yields a new view model.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExamGroupGradeDistributionViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

private object ExamGroupGradeDistributionViewModelDefinition : Function2<Scope, DefinitionParameters, ExamGroupGradeDistributionViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExamGroupGradeDistributionViewModel {
        // Any DefinitionParameters passed by the caller are unused; the database is the only
        // dependency.
        val database = scope.get<AppDatabase>()
        return ExamGroupGradeDistributionViewModel(database)
    }
}
