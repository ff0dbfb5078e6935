/*
 * Builds a StudentFragmentViewModel for Koin, passing it the AppDatabase resolved from the
 * supplied scope.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.fragment.studentclass.StudentFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A new view model is created on each invocation; scope.get throws when no AppDatabase definition
 * is reachable from the scope.
 */
val studentFragmentViewModelDefinition: Function2<Scope, DefinitionParameters, StudentFragmentViewModel> = {
    scope, parameterDefinition ->
    StudentFragmentViewModel(scope.get<AppDatabase>())
}
