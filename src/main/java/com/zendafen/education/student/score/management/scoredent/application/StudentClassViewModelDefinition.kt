/*
 * Builds a StudentClassViewModel for Koin, taking the AppDatabase from the scope it receives.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.activity.StudentClassViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Every call yields a separate instance, and the database lookup throws if AppDatabase cannot be
 * resolved from this scope.
 */
val studentClassViewModelDefinition: Function2<Scope, DefinitionParameters, StudentClassViewModel> = {
    scope, parameterDefinition ->
    StudentClassViewModel(scope.get<AppDatabase>())
}
