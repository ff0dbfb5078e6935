/*
 * Builds a ScoreInfoFragmentViewModel for Koin, resolving its AppDatabase and Android Application
 * dependencies from the given scope.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.fragment.scoreinfo.ScoreInfoFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A fresh instance comes from each call; the lookup throws when either the database definition or
 * the Android context is missing.
 */
val scoreInfoFragmentViewModelDefinition: Function2<Scope, DefinitionParameters, ScoreInfoFragmentViewModel> = {
    scope, parameterDefinition ->
    ScoreInfoFragmentViewModel(scope.get<AppDatabase>(), scope.androidApplication())
}
