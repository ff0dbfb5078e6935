/*
 * Builds an ExamFragmentViewModel for Koin from two values that the passed scope resolves: the
 * AppDatabase and the running Android Application.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.fragment.studentclass.ExamFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Arguments follow the constructor order (database first, then Application); androidApplication()
 * only succeeds once Koin has been started with an Android context.
 */
val examFragmentViewModelDefinition: Function2<Scope, DefinitionParameters, ExamFragmentViewModel> = {
    scope, parameterDefinition ->
    ExamFragmentViewModel(scope.get<AppDatabase>(), scope.androidApplication())
}
