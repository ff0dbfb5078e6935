/*
 * Checks that selecting the analyze tab of StudentClassActivity without premium shows a dialog
 * titled with the premium feature text, and that confirming it leaves StudentFragment shown. After
 * grantPremium, selecting the same tab again shows AnalyzeFragment. A minimal class with one
 * student, one exam group and one exam is stored and made current before the activity is built, so
 * the tabs have a class to show.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.studentclass

import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.zendafen.education.student.score.management.scoredent.AppTest
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.activity.StudentClassActivity
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.Exam
import com.zendafen.education.student.score.management.scoredent.appdata.database.ExamGroup
import com.zendafen.education.student.score.management.scoredent.appdata.database.Student
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.databinding.ActivityStudentClassBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** Job 8: the analyze tab is premium only. */
class AnalyzeFragmentTest : AppTest() {

    @Test
    fun theAnalyzeTabAsksForPremiumUntilAPurchaseIsRead() {
        val studentClass = StudentClass().apply { studentList.add(Student()); examGroupList.add(ExamGroup().apply { examList.add(Exam()) }) }
        AppDatabase().openDatabase().executeTransaction { it.copyToRealmOrUpdate(studentClass) }
        GlobalContext.get().get<AppStateManager>().currentStudentClassId = studentClass.id
        val activity = Robolectric.buildActivity(StudentClassActivity::class.java).setup().get()
        val tabs = ActivityStudentClassBinding.bind(activity.content()).bottomNavigation
        // Re-read after each tab change, since the fragment held in fragmentLayout is swapped.
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.fragmentLayout) }

        tabs.selectedItemId = R.id.analyze
        idle()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.bts_premium_feature_title), dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title).text)
        // Pressing the positive button is expected to leave the students tab shown, not to open
        // AnalyzeFragment.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(shown() is StudentFragment)

        // Premium is granted on the same activity, so the grant is the only change between the two
        // selections.
        grantPremium(activity)
        tabs.selectedItemId = R.id.analyze
        idle()
        assertTrue(shown() is AnalyzeFragment)
    }
}
