/*
 * Builds a ScoreFilesFragmentViewModel for Koin, giving it the AppDatabase that the passed scope
 * resolves.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.fragment.scoreinfo.ScoreFilesFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each call constructs a separate view model, and the database lookup throws if no AppDatabase
 * definition is reachable.
 */
val scoreFilesFragmentViewModelDefinition: Function2<Scope, DefinitionParameters, ScoreFilesFragmentViewModel> = {
    scope, parameterDefinition ->
    ScoreFilesFragmentViewModel(scope.get<AppDatabase>())
}
