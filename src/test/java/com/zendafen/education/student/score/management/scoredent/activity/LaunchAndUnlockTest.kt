package com.zendafen.education.student.score.management.scoredent.activity

import com.zendafen.education.student.score.management.scoredent.AppTest
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.SecretDataManager
import com.zendafen.education.student.score.management.scoredent.databinding.ActivityAuthenticationBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Jobs 1 and 2: the launcher opens the main screen, or the lock screen when a password is set. */
class LaunchAndUnlockTest : AppTest() {

    private fun launch() = shadowOf(Robolectric.buildActivity(AppLaunchActivity::class.java).setup().get())
        .nextStartedActivity.component!!.className

    @Test
    fun launchOpensMainActivityOrTheLockWhenAPasswordIsSet() {
        assertEquals(MainActivity::class.java.name, launch())
        GlobalContext.get().get<SecretDataManager>().savePassword("1234")
        assertEquals(AuthenticationActivity::class.java.name, launch())
    }

    @Test
    fun onlyTheRightPasswordUnlocks() {
        GlobalContext.get().get<SecretDataManager>().savePassword("1234")
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val layout = ActivityAuthenticationBinding.bind(activity.content())

        layout.passwordEditText.setText("4321")
        layout.unlockButton.performClick()
        assertEquals(activity.getString(R.string.activity_authentication_error), layout.passwordInputLayout.helperText)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)

        layout.passwordEditText.setText("1234")
        layout.unlockButton.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
