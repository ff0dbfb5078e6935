/*
 * Serves as the configuration block given to Koin at startup. It binds the application object as
 * the Android context and loads the appData, fragment and viewModel modules that the application
 * holds together.
 */
package com.zendafen.education.student.score.management.scoredent.application

import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

internal class StartKoinConfig(private val application: MainApplication) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        with(koinApplication) {
            // declare Android context
            androidContext(application)
            // declare used modules
            modules(
                application.appData,
                application.fragment,
                application.viewModel
            )
        }
    }
}
