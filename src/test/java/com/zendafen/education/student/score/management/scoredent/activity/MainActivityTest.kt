package com.zendafen.education.student.score.management.scoredent.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.zendafen.education.student.score.management.scoredent.AppTest
import com.zendafen.education.student.score.management.scoredent.BuildConfig
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.Student
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.databinding.ActivityMainBinding
import com.zendafen.education.student.score.management.scoredent.databinding.BtsAppInfoBinding
import com.zendafen.education.student.score.management.scoredent.databinding.BtsStudentClassInfoBinding
import java.text.DateFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Jobs 3 and 4: the class list with its fab, edit sheet, menu and search; the drawer. */
class MainActivityTest : AppTest() {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val layout = ActivityMainBinding.bind(activity.content())


    private fun classNames(): List<String> {
        return layout.classRecyclerView.rows().map { it.findViewById<TextView>(R.id.className).text.toString() }
    }

    /** Adds a class with the fab and saves the name in the edit sheet the fab opens. */
    private fun addClass(name: String): MaterialDialog {
        layout.fab.performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog() as MaterialDialog
        BtsStudentClassInfoBinding.bind(sheet.getCustomView()).classNameEditText.setText(name)
        sheet.getActionButton(WhichButton.POSITIVE).performClick()
        idle()
        return sheet
    }

    @Test
    fun classesAreAddedRenamedDeletedAndSearched() {
        layout.fab.performClick()
        idle()
        assertEquals(listOf(activity.getString(R.string.other_new_class_name)), classNames())
        val realm = AppDatabase().openDatabase()
        val added = realm.where(StudentClass::class.java).findFirst()!!
        assertEquals(1 to 1, added.studentList.size to added.examGroupList.size)
        val sheet = ShadowDialog.getLatestDialog() as MaterialDialog
        BtsStudentClassInfoBinding.bind(sheet.getCustomView()).classNameEditText.setText("10A1")
        sheet.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(listOf("10A1"), classNames())

        val refused = addClass("")
        assertTrue(refused.isShowing)
        assertEquals(activity.getString(R.string.bts_class_name_error), BtsStudentClassInfoBinding.bind(refused.getCustomView()).classNameEditText.error)
        BtsStudentClassInfoBinding.bind(refused.getCustomView()).classNameEditText.setText("11B2")
        refused.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(listOf("10A1", "11B2"), classNames())

        shadowOf(activity).clickMenuItem(1)
        val searchField = layout.searchBar.children.filterIsInstance<EditText>().first()
        searchField.setText("b2")
        searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf("11B2"), classNames())
        activity.onBackPressed()
        assertEquals(listOf("10A1", "11B2"), classNames())

        layout.classRecyclerView.getChildAt(0).findViewById<View>(R.id.moreButton).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(3))
        assertEquals(listOf("11B2"), classNames())
        assertEquals(1, realm.where(Student::class.java).findAll().size)
        realm.close()
    }

    @Test
    fun drawerShowsTheAboutSheetAndOpensSettings() {
        val drawerItem = { name: Int ->
            layout.navDrawer.measure(0, 0)
            layout.navDrawer.layout(0, 0, 480, 1600)
            generateSequence(layout.navDrawer.withText(activity.getString(name))) { it.parent as? View }.first { it.isClickable }
        }
        layout.drawerLayout.openDrawer(layout.navDrawer)
        idle()
        drawerItem(R.string.nav_drawer_about_app_option).performClick()
        idle()
        val about = BtsAppInfoBinding.bind((ShadowDialog.getLatestDialog() as MaterialDialog).getCustomView())
        val text = about.appInfoContent.text.toString()
        assertTrue(text, text.contains("1.15") && text.contains(DateFormat.getDateInstance().format(BuildConfig.BUILD_TIME)))

        drawerItem(R.string.nav_drawer_settings_option).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
