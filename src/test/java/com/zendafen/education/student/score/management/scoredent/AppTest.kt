package com.zendafen.education.student.score.management.scoredent

import host.AndroidKeyStoreProvider
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The host's part of every test that runs the app: the AndroidKeyStore stand-in before the app's
 * code asks for a key, and Koin stopped afterwards, since each test starts a new MainApplication.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun installKeyStore() = AndroidKeyStoreProvider.install()

    @After
    fun stopKoinAfterTest() = stopKoin()
}
