package com.zendafen.education.student.score.management.scoredent

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import host.AndroidKeyStoreProvider
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The host's part of every test that runs the app: the AndroidKeyStore stand-in before the app's
 * code asks for a key, and Koin stopped afterwards, since each test starts a new MainApplication.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    init {
        AndroidKeyStoreProvider.install()
    }

    @After
    fun stopKoinAfterTest() = stopKoin()

    /** The root of the activity's own layout, for its binding's bind(). */
    fun Activity.content(): View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
}
