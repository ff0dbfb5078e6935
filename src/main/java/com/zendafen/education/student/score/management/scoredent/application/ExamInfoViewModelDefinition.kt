/*
 * Builds an ExamInfoViewModel for Koin, handing it the AppDatabase resolved from the scope passed
 * in.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.activity.ExamInfoViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A fresh view model is made per call; resolution fails with an exception if no AppDatabase is
 * registered.
 */
val examInfoViewModelDefinition: Function2<Scope, DefinitionParameters, ExamInfoViewModel> = {
    scope, parameterDefinition ->
    ExamInfoViewModel(scope.get<AppDatabase>())
}
