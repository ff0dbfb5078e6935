/*
 * Drives GpaSystemActivity under Robolectric through its layout binding and checks the grade list
 * it shows. rows() renders each row as from, to, letter and point joined by spaces. fill() types
 * into whatever grade sheet is open and presses OK, and gradeMenu() picks an item from a row's
 * popup menu. Errors are read back from the sheet's fields after OK, since a rejected sheet stays
 * open and the next fill() reuses it.
 */
package com.zendafen.education.student.score.management.scoredent.activity

import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.zendafen.education.student.score.management.scoredent.AppTest
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.databinding.ActivityGpaSystemBinding
import com.zendafen.education.student.score.management.scoredent.databinding.BtsGradeInfoBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Job 11: the grades listed by point; add, edit, delete; the default grade; the help dialog. */
class GpaSystemActivityTest : AppTest() {

    /**
     * Built as a property, so it runs after AppTest's init block, and again for each test, since
     * JUnit gives each test a new instance.
     */
    private val activity = Robolectric.buildActivity(GpaSystemActivity::class.java).setup().get()
    private val layout = ActivityGpaSystemBinding.bind(activity.content())

    private fun rows(): List<String> {
        // Lays the list out first, so only rows that fit in the default 1600-pixel-high area are
        // read.
        return layout.gradeRecyclerView.rows().map { row ->
            listOf(R.id.fromScore, R.id.toScore, R.id.gradeLetter, R.id.gradePoint)
                .joinToString(" ") { row.findViewById<TextView>(it).text }
        }.toList()
    }

    /** Fills the open grade sheet and presses OK; returns the sheet's fields. */
    private fun fill(vararg values: String): BtsGradeInfoBinding {
        // Idling first lets the dialog opened by the previous click be shown before it is looked
        // up.
        idle()
        val sheet = ShadowDialog.getLatestDialog() as MaterialDialog
        val fields = BtsGradeInfoBinding.bind(sheet.getCustomView())
        // zip stops at the shorter list, so fill("3.5", "4.0") sets only from and to, leaving
        // letter and point as typed earlier.
        listOf(fields.fromTextInput, fields.toTextInput, fields.gradeLetterTextInput, fields.gradePointTextInput)
            .zip(values).forEach { (field, value) -> field.setText(value) }
        sheet.getActionButton(WhichButton.POSITIVE).performClick()
        return fields
    }

    private fun gradeMenu(row: Int, item: Int) {
        rows()
        layout.gradeRecyclerView.getChildAt(row).findViewById<View>(R.id.moreButton).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the menu's listener directly with the item of that id instead of clicking through
        // the popup; the assertions show id 1 opening the edit sheet and id 2 removing the row.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
    }

    @Test
    fun gradesAreAddedEditedDeletedAndTheDefaultChanged() {
        assertEquals(listOf("8.50 10.00 A 4.00", "7.00 8.40 B 3.00", "5.50 6.90 C 2.00", "4.00 5.40 D 1.00"), rows())

        layout.fab.performClick()
        fill("0", "3.9", "E", "0.5")
        assertEquals("0.00 3.90 E 0.50", rows()[4])

        gradeMenu(1, 1)
        fill("7.0", "8.4", "B+", "3.0")
        assertEquals("7.00 8.40 B+ 3.00", rows()[1])
        gradeMenu(1, 2)
        assertEquals(listOf("A", "C", "D", "E"), rows().map { it.split(" ")[2] })

        layout.editButton.performClick()
        // A lone "." in the point field is reported as blank.
        assertEquals(activity.getString(R.string.bts_blank_field_error), fill("", "", "G", ".").gradePointTextInput.error)
        fill("", "", "G", "0.0")
        idle()
        assertEquals("G 0.00", "${layout.defaultGradeLetter.text} ${layout.defaultGradePoint.text}")

        shadowOf(activity).clickMenuItem(R.id.help)
        assertEquals(activity.getString(R.string.bts_grade_about_message),
            ShadowDialog.getLatestDialog().findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text)
    }

    @Test
    fun theSheetRefusesAReversedOrOverlappingRange() {
        layout.fab.performClick()
        val fields = fill("3.9", "3.5", "X", "1.0")
        assertEquals(activity.getString(R.string.bts_grade_from_larger_than_to_error), fields.fromTextInput.error)
        // Here 4.0 lies within D's 4.00 to 5.40, and the error is set on the to field.
        fill("3.5", "4.0")
        assertEquals(activity.getString(R.string.bts_grade_value_in_another_range_error), fields.toTextInput.error)
        fill("3.0", "5.45")
        assertEquals(activity.getString(R.string.bts_grade_value_in_another_range_error), fields.fromTextInput.error)
        fill(".", "3.1")
        assertEquals(activity.getString(R.string.bts_blank_field_error), fields.fromTextInput.error)
        fill("3.0", "3.1", "X", ".")
        assertEquals(activity.getString(R.string.bts_blank_field_error), fields.gradePointTextInput.error)
        assertTrue((ShadowDialog.getLatestDialog() as MaterialDialog).isShowing)
        assertEquals("5.00 7.00 A 3.00", rows()[2])
    }
}
