/*
 * Builds a SettingsViewModel for Koin, supplying the AppDatabase that the given scope resolves.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.activity.SettingsViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * New view model per call; scope.get raises an exception when no AppDatabase can be found.
 */
val settingsViewModelDefinition: Function2<Scope, DefinitionParameters, SettingsViewModel> = {
    scope, parameterDefinition ->
    SettingsViewModel(scope.get<AppDatabase>())
}
