package com.zendafen.education.student.score.management.scoredent.activity

import android.view.View
import com.android.billingclient.api.BillingClient
import com.zendafen.education.student.score.management.scoredent.AppTest
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.Exam
import com.zendafen.education.student.score.management.scoredent.appdata.database.ExamGroup
import com.zendafen.education.student.score.management.scoredent.appdata.database.Student
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.databinding.ActivityStudentClassBinding
import com.zendafen.education.student.score.management.scoredent.fragment.studentclass.AnalyzeFragment
import com.zendafen.education.student.score.management.scoredent.databinding.ActivityPremiumBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric

/** Job 13: the premium screen against the billing stand-in. */
class PremiumActivityTest : AppTest() {

    private fun open(): Pair<ActivityPremiumBinding, View> {
        val activity = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        idle()
        return ActivityPremiumBinding.bind(activity.content()) to activity.window.decorView
    }

    @Test
    fun withoutSkusTheBuyButtonStaysDisabled() {
        val (layout, screen) = open()
        assertNotNull(screen.withText("Get SKU detail fail"))
        assertFalse(layout.buyPremiumButton.isEnabled)
        assertFalse(layout.watchAdsButton.isEnabled)
    }

    @Test
    fun skusShowTheirPricesAndRefreshGrantsAPurchaseThatOpensTheAnalyzeTab() {
        BillingClient.addSkuForTest("premium_monthly", "$1.99")
        BillingClient.addSkuForTest("premium_annual", "$14.99")
        val (layout, _) = open()
        assertTrue(layout.buyPremiumButton.isEnabled)
        assertTrue(layout.pricingTextView.text.contains("$1.99") && layout.pricingTextView.text.contains("$14.99"))

        BillingClient.addPurchaseForTest("premium_annual")
        layout.refreshButton.performClick()
        awaitPremium()

        val studentClass = StudentClass().apply { studentList.add(Student()); examGroupList.add(ExamGroup().apply { examList.add(Exam()) }) }
        AppDatabase().openDatabase().executeTransaction { it.copyToRealmOrUpdate(studentClass) }
        GlobalContext.get().get<AppStateManager>().currentStudentClassId = studentClass.id
        val classScreen = Robolectric.buildActivity(StudentClassActivity::class.java).setup().get()
        ActivityStudentClassBinding.bind(classScreen.content()).bottomNavigation.selectedItemId = R.id.analyze
        idle()
        assertTrue(classScreen.supportFragmentManager.findFragmentById(R.id.fragmentLayout) is AnalyzeFragment)
    }
}
