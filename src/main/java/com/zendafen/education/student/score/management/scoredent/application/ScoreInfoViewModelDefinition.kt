/*
 * Builds a ScoreInfoViewModel for Koin, with the AppDatabase from the passed scope as its sole
 * argument.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.activity.ScoreInfoViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each invocation creates a new view model; resolving AppDatabase throws if the scope has no
 * definition for it.
 */
val scoreInfoViewModelDefinition: Function2<Scope, DefinitionParameters, ScoreInfoViewModel> = {
    scope, parameterDefinition ->
    ScoreInfoViewModel(scope.get<AppDatabase>())
}
