/*
 * Builds an ExportAverageScoreViewModel for Koin from the scope's AppDatabase and the Android
 * Application that the same scope exposes.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExportAverageScoreViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Database comes first, then Application, matching the constructor; androidApplication() throws
 * unless Koin was started with an Android context.
 */
val exportAverageScoreViewModelDefinition: Function2<Scope, DefinitionParameters, ExportAverageScoreViewModel> = {
    scope, parameterDefinition ->
    ExportAverageScoreViewModel(scope.get<AppDatabase>(), scope.androidApplication())
}
