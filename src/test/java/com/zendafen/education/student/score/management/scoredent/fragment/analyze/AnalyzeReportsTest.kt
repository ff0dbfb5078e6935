/*
 * Drives each report screen of AnalyzeActivity end to end under Robolectric, checking charts,
 * statistics, lists and CSV exports against numbers worked out by hand from a fixed class. The
 * init block stores the class and makes it current before the classActivity property is built,
 * because Kotlin runs initializers in declaration order. Every test but the first goes through
 * openReport, which grants premium, switches to the analyze tab, clicks a card and builds
 * AnalyzeActivity from the intent that click recorded. choose then answers the dialogs the report
 * opens. Values that arrive late are polled with assertSoon, and export hands the document picker
 * a content uri whose writes land in a byte buffer.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.analyze

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.checkItem
import com.afollestad.materialdialogs.list.checkItems
import com.github.mikephil.charting.charts.BarChart
import com.zendafen.education.student.score.management.scoredent.AppTest
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.activity.AnalyzeActivity
import com.zendafen.education.student.score.management.scoredent.activity.StudentClassActivity
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.Exam
import com.zendafen.education.student.score.management.scoredent.appdata.database.ExamGroup
import com.zendafen.education.student.score.management.scoredent.appdata.database.Score
import com.zendafen.education.student.score.management.scoredent.appdata.database.Student
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.databinding.*
import java.io.ByteArrayOutputStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * Job 8: each report of the analyze tab, opened from its card (the student average from the scores
 * tab's menu), on a class of 3 students and 2 exam groups: Term 1 (exam1, exam2 of 2 credits,
 * exam3) and Term 2 (final). Averages: Term 1 Anna 8.75, Binh 6.00, Chi 5.75; Term 2 9, 10, 3;
 * overall 8.88 A, 8.00 B, 4.38 D.
 */
class AnalyzeReportsTest : AppTest() {

    init {
        val students = listOf("Chi", "Anna", "Binh").map { Student().apply { studentName = it } }
        // exam2 weighs 2 credits and the others 1, which gives Term 1's weighted averages, e.g.
        // Anna (9 + 2×8 + 10) / 4 = 8.75.
        val groups = mapOf("Term 1" to mapOf("exam1" to 1, "exam2" to 2, "exam3" to 1), "Term 2" to mapOf("final" to 1))
            .map { (name, exams) -> ExamGroup().apply { examGroupName = name; exams.forEach { (n, c) -> examList.add(Exam().apply { examName = n; examCredits = c; examGroupOwnerId = id }) } } }
        // Scores of Chi, Anna, Binh in exam1, exam2, exam3, final
        val scores = listOf(listOf(7.0, 5.0, 6.0, 3.0), listOf(9.0, 8.0, 10.0, 9.0), listOf(7.0, 6.0, 5.0, 10.0))
        val studentClass = StudentClass().apply {
            className = "10A1"
            studentList.addAll(students)
            examGroupList.addAll(groups)
            // s indexes the student and e the exam across both groups in the order exam1, exam2,
            // exam3, final, so scores[s][e] lines up with the lists above; each score stores its
            // group id as well as its exam id.
            students.forEachIndexed { s, student ->
                groups.flatMap { g -> g.examList.map { g to it } }.forEachIndexed { e, (group, exam) ->
                    scoreList.add(Score().apply { studentId = student.id; examGroupId = group.id; examId = exam.id; score = scores[s][e] })
                }
            }
        }
        AppDatabase().openDatabase().executeTransaction { it.copyToRealmOrUpdate(studentClass) }
        // Set here, ahead of the classActivity property, so the id is in place when that activity
        // is set up.
        GlobalContext.get().get<AppStateManager>().currentStudentClassId = studentClass.id
    }

    private val classActivity = Robolectric.buildActivity(StudentClassActivity::class.java).setup().get()
    private val classLayout = ActivityStudentClassBinding.bind(classActivity.content())

    /** Waits for the background work until the value is the expected one; the main clock moves on as on a device. */
    private fun <T> assertSoon(expected: T, actual: () -> T) {
        // Up to 1000 rounds give about 10 seconds. Each round moves the paused main looper 10 ms
        // forward and sleeps 10 ms of real time so other threads can finish. Once the value
        // matches, the remaining rounds only re-read it, and the final assertEquals reports the
        // last value seen.
        repeat(1000) { if (actual() != expected) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) } }
        assertEquals(expected, actual())
    }

    /**
     * The report is the fragment AnalyzeActivity holds in fragmentArea; the !! fails the test when
     * none was added.
     */
    private fun AnalyzeActivity.report(): View = supportFragmentManager.findFragmentById(R.id.fragmentArea)!!.requireView()

    private fun start(intent: Intent) = Robolectric.buildActivity(AnalyzeActivity::class.java, intent).setup().get()

    /** The analyze tab (premium granted first) and the card's report. */
    private fun openReport(card: (FragmentAnalyzeBinding) -> View): AnalyzeActivity {
        // Without premium, the analyze tab shows a premium dialog instead of AnalyzeFragment (see
        // AnalyzeFragmentTest), so the grant must come before the tab is selected.
        grantPremium(classActivity)
        classLayout.bottomNavigation.selectedItemId = R.id.analyze
        idle()
        card(FragmentAnalyzeBinding.bind(classActivity.supportFragmentManager.findFragmentById(R.id.fragmentLayout)!!.requireView())).performClick()
        // Robolectric only records the started intent, so the report activity is built and set up
        // here from it.
        return start(shadowOf(classActivity).nextStartedActivity)
    }

    /** Checks the items in the dialog just opened and presses OK. */
    private fun choose(vararg index: Int) {
        idle()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialog.isShowing)
        // One index goes through checkItem and several through checkItems; the vararg already
        // arrives as the IntArray that checkItems takes.
        if (index.size == 1) dialog.checkItem(index[0]) else dialog.checkItems(index)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
    }

    /**
     * Labels of the ten score ranges are half-open except the last, "[0.0, 1.0)" through "[9.0,
     * 10.0]", so a 10 counts in the last bar.
     */
    private val tenRanges = (0 until 10).map { "[$it.0, ${it + 1}.0${if (it == 9) "]" else ")"}" }

    /** The bars' values and labels drawn in the chart area. */
    private fun assertBars(chartArea: ViewGroup, values: List<Int>, labels: List<String> = tenRanges) {
        val chart = chartArea.getChildAt(0) as BarChart
        // Each entry's y is the bar height and its data is the label; the chain stays null until
        // the chart has data, so assertSoon keeps polling instead of failing.
        assertSoon(values.zip(labels)) { chart.data?.dataSets?.get(0)?.entries?.map { it.y.toInt() to it.data } }
    }

    @Test
    fun studentAverageScoreFromTheScoresTab() {
        // The preference is committed before the report is opened, so its grid is built with three
        // columns.
        PreferenceManager.getDefaultSharedPreferences(classActivity).edit().putString("number_of_column_when_show_score", "3").commit()
        classLayout.bottomNavigation.selectedItemId = R.id.grade_1
        idle()
        FragmentScoreBinding.bind(classActivity.supportFragmentManager.findFragmentById(R.id.fragmentLayout)!!.requireView()).moreButton.performClick()
        // The popup's item with id 1 records a start of AnalyzeActivity, which is built from that
        // intent on the next line.
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(1)) }
        val layout = FragmentStudentAverageScoreBinding.bind(start(shadowOf(classActivity).nextStartedActivity).report())
        // Read again on every poll; mapNotNull keeps whichever of the four text views a row has,
        // so header rows reduce to their section name and score rows to a name and grades.
        val rows = {
            layout.scoreRecyclerView.rows(4000).map { row ->
                listOf(R.id.sectioned, R.id.name, R.id.grade_1, R.id.grade_2).mapNotNull { row.findViewById<TextView>(it)?.text }.joinToString(" ").trim()
            }
        }
        // The GPA rows keep the stored order Chi, Anna, Binh, while term rows are listed by name.
        // Overall values are group means: Anna (8.75 + 9) / 2 = 8.875, shown as 8.88; Chi (5.75 +
        // 3) / 2 = 4.375, shown as 4.38.
        val gpa = listOf("GPA", "Chi 4.38 D", "Anna 8.88 A", "Binh 8.00 B")
        assertSoon(listOf("Term 1", "Anna 8.75", "Binh 6.00", "Chi 5.75", "Term 2", "Anna 9.00", "Binh 10.00", "Chi 3.00") + gpa, rows)
        // A section header spans the three columns, a score takes one.
        val spans = (layout.scoreRecyclerView.layoutManager as GridLayoutManager).spanSizeLookup
        assertEquals(listOf(3, 1), listOf(spans.getSpanSize(0), spans.getSpanSize(1)))
        // This test never calls grantPremium, and the ad view is expected to be visible.
        assertEquals(View.VISIBLE, layout.adView.visibility)

        // Sorted by score, 10.00 comes before 9.00.
        layout.moreButton.performClick()
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(1)) }
        // Only Term 2 changes with this choice, because Term 1 by name is already in descending
        // score order, and the GPA section keeps its order.
        choose(2)
        assertSoon(listOf("Term 1", "Anna 8.75", "Binh 6.00", "Chi 5.75", "Term 2", "Binh 10.00", "Anna 9.00", "Chi 3.00") + gpa, rows)
    }

    @Test
    fun studentScoreDistributionFollowsTheScores() {
        val layout = FragmentStudentScoreDistributionBinding.bind(openReport { it.studentScoreDistribution }.report())
        layout.chooseExamGroup.performClick()
        // Both exam groups, then student index 1, which the bars show is Anna: her 9, 8, 10 and 9
        // put one score in [8.0, 9.0) and three in [9.0, 10.0].
        choose(0, 1)
        layout.chooseStudent.performClick()
        choose(1)
        assertBars(layout.chartArea, listOf(0, 0, 0, 0, 0, 0, 0, 0, 1, 3))
        // Anna's 8 in exam2 becomes 5.5: the chart follows the change.
        AppDatabase().openDatabase().apply {
            // Of the twelve scores, only Anna's exam2 equals 8.0, so first picks it; the new 5.5
            // moves that bar to [5.0, 6.0) without reopening the report.
            executeTransaction { realm -> realm.where(Score::class.java).findAll().first { it.score == 8.0 }.score = 5.5 }
            close()
        }
        assertBars(layout.chartArea, listOf(0, 0, 0, 0, 0, 1, 0, 0, 0, 3))
    }

    @Test
    fun examStatistics() {
        val layout = FragmentExamStatisticBinding.bind(openReport { it.examStatistic }.report())
        layout.chooseExamButton.performClick()
        choose(0)
        assertEquals("exam1", layout.chooseExamButton.text)
        // exam1 holds 7, 9 and 7: the mean is 23/3 = 7.67, the median and mode are 7, and the
        // quartiles are 7 and 9. The squared deviations sum to 2.67, and dividing by the count 3
        // gives a variance of 0.89 and a standard deviation of 0.94.
        assertSoon(listOf("7.67", "7.00", "7.00", "7.00", "9.00", "7.00", "9.00", "0.89", "0.94")) {
            layout.run { listOf(meanTextView, medianTextView, modeTextView, firstQuartileTextView, thirdQuartileTextView, minTextView, maxTextView, varianceTextView, stdTextView) }.map { it.text.toString() }
        }
    }

    @Test
    fun examScoreDistribution() {
        val layout = FragmentExamScoreDistributionBinding.bind(openReport { it.examScoreDistribution }.report())
        layout.chooseExamButton.performClick()
        choose(0)
        assertEquals("exam1", layout.chooseExamButton.text)
        layout.chooseExamButton.performClick()
        // Index 3 is final in the order exam1, exam2, exam3, final; its 3, 9 and 10 give one bar
        // in [3.0, 4.0) and two in the closed last range.
        choose(3)
        assertEquals("final", layout.chooseExamButton.text)
        assertBars(layout.chartArea, listOf(0, 0, 0, 1, 0, 0, 0, 0, 0, 2))
    }

    @Test
    fun examGroupGradeDistribution() {
        val layout = FragmentExamGroupGradeDistributionBinding.bind(openReport { it.examGroupGradeDistribution }.report())
        layout.chooseExamGroupButton.performClick()
        choose(0)
        assertEquals("Term 1", layout.chooseExamGroupButton.text)
        // The Term 1 averages 5.75, 6.00 and 8.75 land in [5.0, 6.0), [6.0, 7.0) and [8.0, 9.0).
        assertBars(layout.chartArea, listOf(0, 0, 0, 0, 0, 1, 1, 0, 1, 0))
    }

    @Test
    fun examGradeDistribution() {
        val chartArea = FragmentExamGradeDistributionBinding.bind(openReport { it.gradeDistribution }.report()).chartArea
        // One student per grade from the overall averages: Chi D, Binh B, Anna A; C and F stay
        // empty.
        assertBars(chartArea, listOf(0, 1, 0, 1, 1), listOf("F", "D", "C", "B", "A"))
    }

    /** Creates the document with the picker, exports, and returns what was written to it. */
    private fun export(activity: AnalyzeActivity, chooseFile: Button, exportButton: Button): String {
        chooseFile.performClick()
        // The file button asks the system to create a document; its result is faked below.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.action)
        val uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A10A1.csv")
        val out = ByteArrayOutputStream()
        // Writes the export makes to this uri are captured in out, which is returned as text.
        shadowOf(activity.contentResolver).registerOutputStream(uri, out)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        // The export button is expected to be enabled once the picked uri has been received.
        assertTrue(exportButton.isEnabled)
        exportButton.performClick()
        // The success snackbar marks the end of the write, so out is read only after it appears.
        assertSoon(activity.getString(R.string.snackbar_export_success_message)) {
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
        }
        return out.toString()
    }

    @Test
    fun exportExamGroupScore() {
        val activity = openReport { it.exportExamGroupScore }
        val layout = FragmentExportExamGroupScoreBinding.bind(activity.report())
        layout.examGroupChooseButton.performClick()
        choose(0)
        assertEquals("Term 1", layout.examGroupTextView.text)
        // Students appear sorted by name with two decimals, and Average is credit weighted, e.g.
        // Binh (7 + 2×6 + 5) / 4 = 6.00.
        assertEquals(",exam1,exam2,exam3,Average\nAnna,9.00,8.00,10.00,8.75\nBinh,7.00,6.00,5.00,6.00\nChi,7.00,5.00,6.00,5.75\n",
            export(activity, layout.fileNameChooseButton, layout.exportButton))
    }

    @Test
    fun exportAverageScore() {
        val activity = openReport { it.exportAverageScore }
        val layout = FragmentExportAverageScoreBinding.bind(activity.report())
        // Each row ends with the letter grade under an empty header cell, and GPA is the mean of
        // the two term averages, e.g. Binh (6 + 10) / 2 = 8.00.
        assertEquals(",Term 1,Term 2,GPA,\nAnna,8.75,9.00,8.88,A\nBinh,6.00,10.00,8.00,B\nChi,5.75,3.00,4.38,D\n",
            export(activity, layout.fileNameChooseButton, layout.exportButton))
    }
}
