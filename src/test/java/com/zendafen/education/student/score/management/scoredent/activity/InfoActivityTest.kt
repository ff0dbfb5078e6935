package com.zendafen.education.student.score.management.scoredent.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaiselrahman.filepicker.activity.FilePickerActivity
import com.jaiselrahman.filepicker.model.MediaFile
import com.zendafen.education.student.score.management.scoredent.AppTest
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.Exam
import com.zendafen.education.student.score.management.scoredent.appdata.database.File
import com.zendafen.education.student.score.management.scoredent.appdata.database.Score
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.databinding.BtsExamInfoBinding
import com.zendafen.education.student.score.management.scoredent.databinding.BtsFileInfoBinding
import com.zendafen.education.student.score.management.scoredent.databinding.BtsScoreInfoBinding
import com.zendafen.education.student.score.management.scoredent.fragment.studentclass.ScoreFragmentViewModel
import com.zendafen.education.student.score.management.scoredent.util.createDefaultExamGroup
import com.zendafen.education.student.score.management.scoredent.util.createDefaultStudent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Jobs 9 and 10: ExamInfoActivity and ScoreInfoActivity, their info tabs and their files tabs. */
class InfoActivityTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val group = app.createDefaultExamGroup()
    private val exam = group.examList[0]!!
    private val student = app.createDefaultStudent().apply { studentName = "Ann" }
    private val studentClass = StudentClass().apply { studentList.add(student); examGroupList.add(group) }
    private val state = GlobalContext.get().get<AppStateManager>()
    private val realm = AppDatabase().openDatabase()

    init {
        realm.executeTransaction { it.copyToRealmOrUpdate(studentClass) }
        state.currentStudentClassId = studentClass.id
        state.currentExamId = exam.id
    }

    private fun View.texts(): List<String> =
        if (this is TextView) listOf(text.toString()) else (this as? ViewGroup)?.children?.flatMap { it.texts() }?.toList().orEmpty()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun sheet() = ShadowDialog.getLatestDialog() as MaterialDialog

    private fun AppCompatActivity.tab(id: Int) {
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        idle()
    }

    /** Enters a score the way the scores tab's edit sheet does for a score not yet stored. */
    private fun enterScore(): Score {
        val score = Score()
        GlobalContext.get().get<ScoreFragmentViewModel>().editScore(score.id, createNew = {
            it.examId = exam.id
            it.examGroupId = group.id
            it.studentId = student.id
            it.score = 8.5
            it.scoreComment = "Good"
        }, update = {})
        state.currentScoreId = score.id
        return score
    }

    /** The file jobs of a files tab, behind the premium check; [files] reads the stored list. */
    private fun filesTabWorks(activity: AppCompatActivity, files: () -> List<File>) {
        activity.tab(R.id.files)
        assertTrue(sheet().view.texts().contains(app.getString(R.string.bts_premium_feature_title)))
        grantPremium(activity)
        activity.tab(R.id.files)
        activity.tab(R.id.info)
        activity.tab(R.id.files)

        activity.findViewById<View>(R.id.fab).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FilePickerActivity::class.java.name, picker.intent.component!!.className)
        val picked = MediaFile(Uri.parse("content://docs/notes.pdf"), "application/pdf", "notes.pdf")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(FilePickerActivity.MEDIA_FILES, arrayListOf(picked)))
        idle()
        assertEquals(listOf("notes.pdf" to "application/pdf"), files().map { it.fileName to it.mimeType })

        val edit = sheet()
        val fields = BtsFileInfoBinding.bind(edit.getCustomView())
        fields.fileNameEditText.setText("")
        edit.getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(edit.isShowing)
        assertEquals(app.getString(R.string.bts_class_name_error), fields.fileNameEditText.error)
        fields.fileNameEditText.setText("Lesson notes")
        edit.getActionButton(WhichButton.POSITIVE).performClick()
        idle()
        assertEquals(listOf("Lesson notes"), files().map { it.fileName })

        val row = activity.findViewById<RecyclerView>(R.id.filesRecyclerView).rows()[0]
        assertEquals(listOf("Lesson notes", "application/pdf"), row.texts())
        shadowOf(app).checkActivities(true)
        row.performClick()
        idle()
        assertTrue(activity.window.decorView.texts().contains(app.getString(R.string.activity_open_file_error)))

        row.findViewById<View>(R.id.moreButton).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(2))
        idle()
        assertEquals(listOf<File>(), files())
    }

    @Test
    fun examInfoShowsAndEditsTheExam() {
        val activity = Robolectric.buildActivity(ExamInfoActivity::class.java).setup().get()
        idle()
        assertTrue(activity.text(R.id.examName).startsWith(exam.examName))
        assertTrue(activity.text(R.id.examInformation).endsWith(exam.examInformation))

        activity.findViewById<View>(R.id.floatingActionButton).performClick()
        val sheet = sheet()
        BtsExamInfoBinding.bind(sheet.getCustomView()).apply {
            examNameEditText.setText("Midterm")
            examInformationEditText.setText("Chapters 1 to 3")
        }
        sheet.getActionButton(WhichButton.POSITIVE).performClick()
        idle()
        assertTrue(activity.text(R.id.examName).startsWith("Midterm"))
        assertTrue(activity.text(R.id.examInformation).endsWith("Chapters 1 to 3"))
    }

    @Test
    fun examFilesAreAddedRenamedOpenedAndDeleted() {
        val activity = Robolectric.buildActivity(ExamInfoActivity::class.java).setup().get()
        filesTabWorks(activity) { realm.where(Exam::class.java).equalTo("id", exam.id).findFirst()!!.fileList }
    }

    @Test
    fun scoreInfoShowsAndEditsTheScore() {
        enterScore()
        val activity = Robolectric.buildActivity(ScoreInfoActivity::class.java).setup().get()
        idle()
        val about = activity.text(R.id.examAndStudentInfo)
        assertTrue(about, listOf(group.examGroupName, exam.examName, "Ann").all { about.contains(it) })
        assertEquals("Score: 8.50\n\nComment: Good", activity.text(R.id.scoreInfo))

        activity.findViewById<View>(R.id.floatingActionButton).performClick()
        val sheet = sheet()
        BtsScoreInfoBinding.bind(sheet.getCustomView()).apply {
            scoreEditText.setText("9")
            scoreCommentEditText.setText("Better")
        }
        sheet.getActionButton(WhichButton.POSITIVE).performClick()
        idle()
        assertEquals("Score: 9.00\n\nComment: Better", activity.text(R.id.scoreInfo))
    }

    @Test
    fun scoreFilesAreAddedRenamedOpenedAndDeleted() {
        val score = enterScore()
        val activity = Robolectric.buildActivity(ScoreInfoActivity::class.java).setup().get()
        filesTabWorks(activity) { realm.where(Score::class.java).equalTo("id", score.id).findFirst()!!.fileList }
    }
}
