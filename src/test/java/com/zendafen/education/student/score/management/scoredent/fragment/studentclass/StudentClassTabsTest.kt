/*
 * Exercises StudentClassActivity's students, exams and scores tabs through their buttons, sheets,
 * dialogs and popup menus, checking both the lists on screen and the rows in Realm. The controller
 * property creates a class through MainActivity and builds the class activity from the intent its
 * list click recorded. The properties declared after it then find that class as the first stored
 * StudentClass. Small helpers wrap the shared steps: ok presses the latest dialog's positive
 * button between idles, choose picks a row of that dialog's list, menu clicks a popup item, and
 * view looks up ids inside whichever fragment fragmentLayout holds now.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.studentclass

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Menu
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.getRecyclerView
import com.jaiselrahman.filepicker.activity.FilePickerActivity
import com.jaiselrahman.filepicker.model.MediaFile
import com.zendafen.education.student.score.management.scoredent.AppTest
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.activity.AnalyzeActivity
import com.zendafen.education.student.score.management.scoredent.activity.ExamInfoActivity
import com.zendafen.education.student.score.management.scoredent.activity.MainActivity
import com.zendafen.education.student.score.management.scoredent.activity.ScoreInfoActivity
import com.zendafen.education.student.score.management.scoredent.activity.StudentClassActivity
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.Exam
import com.zendafen.education.student.score.management.scoredent.appdata.database.Score
import com.zendafen.education.student.score.management.scoredent.appdata.database.Student
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.databinding.ActivityMainBinding
import com.zendafen.education.student.score.management.scoredent.databinding.ActivityStudentClassBinding
import com.zendafen.education.student.score.management.scoredent.databinding.BtsExamInfoBinding
import com.zendafen.education.student.score.management.scoredent.databinding.BtsScoreInfoBinding
import com.zendafen.education.student.score.management.scoredent.databinding.BtsStudentInfoBinding
import com.zendafen.education.student.score.management.scoredent.dialog.ChooseExamGroupDialog
import com.zendafen.education.student.score.management.scoredent.util.createDefaultStudentClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Jobs 5-7: a class's screen (StudentClassActivity) with its students, exams and scores tabs. */
class StudentClassTabsTest : AppTest() {

    /** A new class made with MainActivity's fab and opened from its class list. */
    private val controller = run {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val mainLayout = ActivityMainBinding.bind(main.content())
        // Accepting the fab's dialog stores a new class, which the tests expect to hold one
        // default student and one default exam group.
        mainLayout.fab.performClick()
        ok()
        mainLayout.classRecyclerView.rows()[0].performClick()
        // Robolectric does not start the activity for the click, so it is built from the recorded
        // intent and kept as a controller for the pause and resume in the class switch test.
        Robolectric.buildActivity(StudentClassActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }
    private val activity: StudentClassActivity = controller.get()
    private val layout = ActivityStudentClassBinding.bind(activity.content())
    private val realm = AppDatabase().openDatabase()
    /**
     * Only one class exists at this point, so findFirst returns the one just created; the realm
     * stays open for the tests' own transactions and queries.
     */
    private val studentClass = realm.where(StudentClass::class.java).findFirst()!!
    private val state = GlobalContext.get().get<AppStateManager>()

    private fun sheet() = ShadowDialog.getLatestDialog() as MaterialDialog
    private fun ok() = idle().also { sheet().getActionButton(WhichButton.POSITIVE).performClick(); idle() }
    private fun tab(id: Int) = idle().also { layout.bottomNavigation.selectedItemId = id; idle() }
    private fun view(id: Int) = activity.supportFragmentManager.findFragmentById(R.id.fragmentLayout)!!.requireView().findViewById<View>(id)
    private fun rows(listId: Int) = (view(listId) as RecyclerView).rows()
    private fun texts(listId: Int, textId: Int) = rows(listId).mapNotNull { it.findViewById<TextView>(textId)?.text?.toString() }
    /**
     * Clicks the given row of the latest dialog's list, then idles so its effect is applied before
     * the next check.
     */
    private fun choose(index: Int) = sheet().getRecyclerView().rows()[index].performClick().also { idle() }
    private fun menu(button: View, item: Int) {
        button.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
        idle()
    }
    private fun snackbar() = activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text
    private fun started() = shadowOf(activity).nextStartedActivity

    @Test
    fun studentsAreAddedRenamedDeletedSearchedAndGetAnImage() {
        val students = { texts(R.id.recyclerView, R.id.studentName) }
        val studentSheet = { BtsStudentInfoBinding.bind(sheet().getCustomView()) }
        for (name in listOf("Ann", "Bob")) {
            view(R.id.fab).performClick()
            idle().also { studentSheet().studentNameEditText.setText(name) }
            ok()
        }
        // The default student from class creation stays first, followed by the two added students
        // in order.
        assertEquals(listOf(activity.getString(R.string.other_new_student_name), "Ann", "Bob"), students())
        rows(R.id.recyclerView)[1].performClick()
        // Option 2 of the row's dialog reopens the student sheet for editing.
        choose(2)
        studentSheet().studentNameEditText.setText("Anna")
        ok()
        assertEquals("Anna", students()[1])

        val bob = studentClass.studentList[2]!!.id
        // A score for Bob is added directly, so deleting him must also remove it, which the empty
        // Score query below checks.
        realm.executeTransaction { studentClass.scoreList.add(Score().apply { studentId = bob; score = 7.0 }) }
        // Deleting rows 2, 0 and 0 with option 3 removes Bob, then the default student, and then
        // tries Anna, the last student, which is refused with the error snackbar.
        for (row in listOf(2, 0, 0)) rows(R.id.recyclerView)[row].performClick().also { choose(3) }
        assertEquals(listOf("Anna"), students())
        assertEquals(0, realm.where(Score::class.java).findAll().size)
        assertEquals(activity.getString(R.string.fragment_delete_student_error), snackbar())

        // Toolbar item 1 opens the search bar; "bo" matches nobody once Bob is gone, and back
        // closes the search and restores the full list.
        layout.toolbar.menu.performIdentifierAction(1, 0)
        layout.searchBar.children.filterIsInstance<EditText>().first().apply { setText("bo") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(emptyList<String>(), students())
        activity.onBackPressed()
        assertEquals(listOf("Anna"), students())

        rows(R.id.recyclerView)[0].performClick()
        // Option 1 launches the file picker; the faked result returns one png, whose uri and mime
        // type are saved on the student.
        choose(1)
        val picker = started()
        assertEquals(FilePickerActivity::class.java.name, picker.component!!.className)
        val image = Uri.parse("content://media/1")
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(FilePickerActivity.MEDIA_FILES, arrayListOf(MediaFile(image, "image/png", "a.png"))))
        idle()
        assertEquals("$image image/png", realm.where(Student::class.java).findFirst()!!.run { "$studentImageUri $studentImageMimeType" })
    }

    @Test
    fun examGroupsAndExamsAreAddedEditedAndDeleted() {
        tab(R.id.exam)
        view(R.id.fab).performClick()
        // The class already has one exam group, so the new one is row 1; it starts with one exam,
        // hence two after the next fab.
        ok()
        rows(R.id.examGroupRecyclerView)[1].performClick()
        view(R.id.fab).performClick()
        ok()
        // Popup item 1 of the second exam edits it; its credits become 3, read as the text after
        // the last colon of its info line.
        menu(rows(R.id.examRecyclerView)[1].findViewById(R.id.moreButton), 1)
        BtsExamInfoBinding.bind(sheet().getCustomView()).examCreditsEditText.setText("3")
        ok()
        assertEquals(" 3", texts(R.id.examRecyclerView, R.id.examInfo)[1].substringAfterLast(':'))
        activity.onBackPressed()
        assertEquals(listOf("Exams: 1", "Exams: 2"), texts(R.id.examGroupRecyclerView, R.id.numberOfExam))
        assertEquals(listOf("Credits: 1", "Credits: 1"), texts(R.id.examGroupRecyclerView, R.id.examGroupCredits))

        rows(R.id.examGroupRecyclerView)[1].performClick()
        // Item 2 deletes the second exam, leaving one, whose click opens ExamInfoActivity and sets
        // currentExamId to the second stored Exam.
        menu(rows(R.id.examRecyclerView)[1].findViewById(R.id.moreButton), 2)
        assertEquals(1, rows(R.id.examRecyclerView).size)
        rows(R.id.examRecyclerView)[0].performClick()
        assertEquals(ExamInfoActivity::class.java.name, started().component!!.className)
        assertEquals(realm.where(Exam::class.java).findAll()[1]!!.id, state.currentExamId)

        activity.onBackPressed()
        // The first group is deleted twice: the first attempt removes it, and the second would
        // remove the last group and is refused with the error snackbar.
        repeat(2) { menu(rows(R.id.examGroupRecyclerView)[0].findViewById(R.id.moreButton), 2) }
        assertEquals(1, rows(R.id.examGroupRecyclerView).size)
        assertEquals(activity.getString(R.string.fragment_delete_exam_group_error), snackbar())
    }

    @Test
    fun scoresAreEnteredEditedRefusedAndSorted() {
        realm.executeTransaction {
            // The default student becomes Bob and Amy is added, so the name order Amy, Bob differs
            // from the stored order Bob, Amy.
            studentClass.studentList[0]!!.studentName = "Bob"
            studentClass.studentList.add(Student().apply { studentName = "Amy" })
        }
        tab(R.id.grade_1)
        val names = { texts(R.id.scoreRecyclerView, R.id.name) }
        // Score rows start at index 1 of the list, hence row + 1; a refused entry leaves the sheet
        // open, so the later calls dismiss it themselves.
        fun enter(row: Int, score: String, comment: String? = null) = run {
            rows(R.id.scoreRecyclerView)[row + 1].findViewById<View>(R.id.editButton).performClick()
            idle().let { BtsScoreInfoBinding.bind(sheet().getCustomView()) }.apply {
                scoreEditText.setText(score)
                comment?.let { scoreCommentEditText.setText(it) }
                ok()
            }
        }
        assertEquals(listOf("Amy", "Bob"), names())
        enter(1, "8.5")
        enter(0, "6")
        // Entering Amy's 6 again with a comment updates the same score; the two scores listed
        // below are still Amy's and Bob's, one each.
        enter(0, "6", "absent once")
        menu(view(R.id.moreButton), Menu.FIRST + 1)
        assertEquals(listOf("6.00", "8.50"), texts(R.id.scoreRecyclerView, R.id.score))
        assertEquals("absent once", texts(R.id.scoreRecyclerView, R.id.scoreComment)[0])
        // An empty entry, a negative one and a lone dot are each refused with the shown error, and
        // the dot counts as blank.
        assertEquals(activity.getString(R.string.bts_score_blank_error), enter(0, "").scoreEditText.error)
        sheet().dismiss()
        assertEquals(activity.getString(R.string.bts_negative_score_error), enter(0, "-1").scoreEditText.error)
        sheet().dismiss()
        assertEquals(activity.getString(R.string.bts_score_blank_error), enter(0, ".").scoreEditText.error)
        sheet().dismiss()

        menu(view(R.id.moreButton), Menu.FIRST + 2)
        choose(2)
        ok()
        assertEquals(listOf("Bob", "Amy"), names())
        // Bob now comes first, so row 1 is his 8.5 score, which becomes currentScoreId.
        rows(R.id.scoreRecyclerView)[1].performClick()
        assertEquals(ScoreInfoActivity::class.java.name, started().component!!.className)
        assertEquals(realm.where(Score::class.java).findAll().first { it.score == 8.5 }.id, state.currentScoreId)
        menu(view(R.id.moreButton), Menu.FIRST)
        assertEquals(AnalyzeActivity::class.java.name, started().component!!.className)
        assertEquals(AppStateManager.ReportType.STUDENT_AVERAGE_SCORE, state.currentReport)
    }

    @Test
    fun theScoreTabFollowsAClassSwitchAndItsDialogsSkipIdsOfTheOldClass() {
        tab(R.id.grade_1)
        val old = studentClass.examGroupList.map { it.id }
        // A second class, whose first student is renamed Zed, is stored while the score tab of the
        // first class is shown.
        val other = activity.createDefaultStudentClass().apply { studentList[0]!!.studentName = "Zed" }
        realm.executeTransaction { it.copyToRealmOrUpdate(other) }
        // The pause, id change and resume make the tab reload for the new class; it lists nobody
        // until both an exam and a student are chosen.
        controller.pause()
        state.currentStudentClassId = other.id
        controller.resume()
        assertEquals(emptyList<String>(), texts(R.id.scoreRecyclerView, R.id.name))
        for (button in listOf(R.id.chooseExam, R.id.chooseStudent)) {
            view(button).performClick()
            choose(0)
            ok()
        }
        assertEquals(listOf("Zed"), texts(R.id.scoreRecyclerView, R.id.name))
        var chosen = listOf<String>()
        // The preselected ids mix the old class's groups with the new class's first group; only
        // the new one comes back, so ids absent from the given list are dropped.
        ChooseExamGroupDialog(activity, other.examGroupList).showMultipleChoiceDialog(old + other.examGroupList[0]!!.id) { groups -> chosen = groups.map { it.id } }
        ok()
        assertEquals(listOf(other.examGroupList[0]!!.id), chosen)
    }

    @Test
    fun tabsShowTheirListsThereAndBack() {
        val student = listOf(activity.getString(R.string.other_new_student_name))
        // The toolbar is painted with the class's stored color.
        assertEquals(studentClass.classColor, (layout.toolbar.background as ColorDrawable).color)
        assertEquals(student, texts(R.id.recyclerView, R.id.studentName))
        tab(R.id.exam)
        assertEquals(listOf(activity.getString(R.string.other_new_exam_group_name)), texts(R.id.examGroupRecyclerView, R.id.examGroupName))
        tab(R.id.grade_1)
        assertEquals(student, texts(R.id.scoreRecyclerView, R.id.name))
        // The scores tab's toolbar has no item with id 1, the item that opened search on the
        // students tab.
        assertNull(layout.toolbar.menu.findItem(1))
        tab(R.id.student)
        assertEquals(student, texts(R.id.recyclerView, R.id.studentName))
    }
}
