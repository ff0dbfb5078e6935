/*
 * Builds an ExportExamGroupScoreViewModel for Koin, resolving both the AppDatabase and the Android
 * Application from the scope it is handed.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExportExamGroupScoreViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Every call returns a new view model; a missing AppDatabase definition or missing Android context
 * makes the corresponding lookup throw.
 */
val exportExamGroupScoreViewModelDefinition: Function2<Scope, DefinitionParameters, ExportExamGroupScoreViewModel> = {
    scope, parameterDefinition ->
    ExportExamGroupScoreViewModel(scope.get<AppDatabase>(), scope.androidApplication())
}
