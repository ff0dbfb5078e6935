package com.zendafen.education.student.score.management.scoredent

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.zendafen.education.student.score.management.scoredent.appdata.PremiumDataManager
import com.zendafen.education.student.score.management.scoredent.service.BillingService
import host.AndroidKeyStoreProvider
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of every test that runs the app: the AndroidKeyStore stand-in before the app's
 * code asks for a key; afterwards Koin stopped, the billing stand-in's test purchases cleared and
 * Material's process-wide snackbar queue dropped (a snackbar left on a finished test's screen would
 * hold back the next test's), since each test starts a new MainApplication.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    init {
        AndroidKeyStoreProvider.install()
    }

    @After
    fun stopKoinAfterTest() {
        // Each test starts a new MainApplication, and Koin refuses a second start while the old
        // context is still live.
        stopKoin()
        BillingClient.clearForTest()
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The root of the activity's own layout, for its binding's bind(). */
    fun Activity.content(): View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /** The rows a RecyclerView shows once laid out on a phone-sized area. */
    fun RecyclerView.rows(height: Int = 1600): List<View> {
        idle()
        // measure(0, 0) passes UNSPECIFIED specs. The layout at 480 by height then decides which
        // rows exist as children, so rows beyond height are not returned.
        measure(0, 0)
        layout(0, 0, 480, height)
        return children.toList()
    }

    /** The first view at or below this one whose text is the given text. */
    fun View.withText(text: String): View? =
        if (this is TextView && this.text == text) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.withText(text) }

    /**
     * Premium as the app grants it: a purchase added by the billing stand-in's test call, read by
     * the app's own BillingService.
     */
    fun grantPremium(activity: AppCompatActivity) {
        BillingClient.addPurchaseForTest("premium_annual")
        BillingService(activity).queryPurchases()
        awaitPremium()
    }

    /** Waits for BillingService's grant, which follows an acknowledgement on Dispatchers.IO. */
    fun awaitPremium() {
        val premium = GlobalContext.get().get<PremiumDataManager>()
        // Up to 500 rounds with a 10 ms sleep each, about five seconds, before failing.
        repeat(500) {
            idle()
            if (premium.isPremiumUser()) return
            Thread.sleep(10)
        }
        throw AssertionError("premium was not granted")
    }
}
