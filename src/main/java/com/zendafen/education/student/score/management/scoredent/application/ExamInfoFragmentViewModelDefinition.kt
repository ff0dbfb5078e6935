/*
 * Builds an ExamInfoFragmentViewModel for Koin by resolving the AppDatabase and the Android
 * Application from the given scope; the value is internal, so only this module sees it.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.fragment.examinfo.ExamInfoFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each invocation creates a new instance; either lookup throws when its definition or the Android
 * context is absent from Koin.
 */
internal val examInfoFragmentViewModelDefinition: Function2<Scope, DefinitionParameters, ExamInfoFragmentViewModel> = {
    scope, parameterDefinition ->
    ExamInfoFragmentViewModel(scope.get<AppDatabase>(), scope.androidApplication())
}
