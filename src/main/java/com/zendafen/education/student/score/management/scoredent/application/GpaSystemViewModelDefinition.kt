/*
 * Builds a GpaSystemViewModel for Koin, with the AppDatabase pulled from the scope as its only
 * constructor argument.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.activity.GpaSystemViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * New instance per invocation; scope.get throws when the scope cannot resolve an AppDatabase.
 */
val gpaSystemViewModelDefinition: Function2<Scope, DefinitionParameters, GpaSystemViewModel> = {
    scope, parameterDefinition ->
    GpaSystemViewModel(scope.get<AppDatabase>())
}
