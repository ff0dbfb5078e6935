/*
 * Builds a ScoreFragmentViewModel for Koin from the AppDatabase and the Android Application, both
 * resolved through the supplied scope.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.fragment.studentclass.ScoreFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Order matches the constructor, database then Application; androidApplication() requires Koin to
 * have been started with an Android context.
 */
val scoreFragmentViewModelDefinition: Function2<Scope, DefinitionParameters, ScoreFragmentViewModel> = {
    scope, parameterDefinition ->
    ScoreFragmentViewModel(scope.get<AppDatabase>(), scope.androidApplication())
}
