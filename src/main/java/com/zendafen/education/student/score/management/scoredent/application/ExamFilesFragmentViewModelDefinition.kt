/*
 * Builds an ExamFilesFragmentViewModel for Koin, taking its only dependency, the AppDatabase, from
 * whatever scope Koin passes in.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.fragment.examinfo.ExamFilesFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each call constructs a fresh view model, and scope.get throws if no AppDatabase definition can
 * be resolved from that scope.
 */
val examFilesFragmentViewModelDefinition: Function2<Scope, DefinitionParameters, ExamFilesFragmentViewModel> = {
    scope, parameterDefinition ->
    ExamFilesFragmentViewModel(scope.get<AppDatabase>())
}
