/*
 * Creates MainViewModel for Koin by looking up AppDatabase in the calling scope and passing it to
 * the constructor; the definition parameters are ignored, and each call returns a new view model.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.activity.MainViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

private object MainViewModelDefinition : Function2<Scope, DefinitionParameters, MainViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainViewModel {
        val database = scope.get<AppDatabase>()
        return MainViewModel(database)
    }
}
