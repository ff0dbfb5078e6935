/*
 * Shows and edits a grading scale: a list of score ranges, each mapped to a grade letter and grade
 * point, plus a default grade. Both are read from `GpaSystemViewModel` LiveData. The floating
 * button creates a grade, stores it and opens its edit sheet. Each row's popup menu edits or
 * deletes that grade, and a separate button edits the default grade. Bottom sheets return the
 * edited values through callbacks to the view model's update methods, and the observers then
 * redraw the screen from the emitted data.
 */
package com.zendafen.education.student.score.management.scoredent.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.database.Grade
import com.zendafen.education.student.score.management.scoredent.bottomsheet.EditDefaultGradeBottomSheet
import com.zendafen.education.student.score.management.scoredent.bottomsheet.EditGradeBottomSheet
import com.zendafen.education.student.score.management.scoredent.databinding.ActivityGpaSystemBinding
import com.zendafen.education.student.score.management.scoredent.databinding.RvItemGradeBinding
import com.zendafen.education.student.score.management.scoredent.util.createGrade
import com.zendafen.education.student.score.management.scoredent.util.onChildViewClickListener
import com.zendafen.education.student.score.management.scoredent.util.toDoubleString
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import java.util.UUID
import org.koin.androidx.viewmodel.ext.android.viewModel

class GpaSystemActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any setup method runs, because each of those methods reads views
     * from this binding.
     */
    private lateinit var mainLayout: ActivityGpaSystemBinding
    internal val viewModel by viewModel<GpaSystemViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mainLayout = ActivityGpaSystemBinding.inflate(layoutInflater)
        setContentView(mainLayout.root)
        setSupportActionBar(mainLayout.toolbar)

        setupFloatingActionButton()
        setupDefaultGrade()
        setupGradeConverterRecyclerView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.help -> {
                MaterialDialog(this).show {
                    title(R.string.bts_grade_about_title)
                    message(R.string.bts_grade_about_message)
                    positiveButton(R.string.all_ok_button)
                }
            }
        }

        // Returns true for every menu item, not only help, so each selection is reported as
        // handled here.
        return true
    }

    private fun setupDefaultGrade() {
        // Only the first GPA system in the emitted list is displayed, so this code expects that
        // entry to exist and to be non-null.
        viewModel.gpaSystem.observe(this) { gpaSystems ->
            mainLayout.defaultGradeLetter.text = gpaSystems[0]!!.defaultGradeLetter
            mainLayout.defaultGradePoint.text = gpaSystems[0]!!.defaultGradePoint.toDoubleString()
        }

        mainLayout.editButton.setOnClickListener {
            // The sheet starts from `viewModel.currentGpaSystem`. Its callback passes the new
            // point and letter to `updateDefaultGrade`, and the `gpaSystem` observer above then
            // refreshes the two labels.
            val sheet = EditDefaultGradeBottomSheet(this, viewModel.currentGpaSystem)
            sheet.editDefaultGrade { defaultPoint: Double, defaultGrade: String ->
                viewModel.updateDefaultGrade(defaultPoint, defaultGrade)
            }
        }
    }

    private fun setupFloatingActionButton() {
        mainLayout.fab.setOnClickListener {
            // The grade is stored before the sheet opens, so `editGrade` updates an existing row
            // by `grade.id` instead of inserting one.
            val grade = createGrade()
            viewModel.addGrade(grade)
            editGrade(grade)
        }
    }

    private fun setupGradeConverterRecyclerView() {
        // This adapter is filled only by the grade-list observer at the end of this method. That
        // observer replaces the items through `FastAdapterDiffUtil`, which rebinds the rows that
        // changed.
        val adapter = ItemAdapter<GradeItem>()
        val fastAdapter = FastAdapter.with(adapter)

        mainLayout.gradeRecyclerView.layoutManager =
            LinearLayoutManager(mainLayout.gradeRecyclerView.context)
        mainLayout.gradeRecyclerView.adapter = fastAdapter
        // A change duration of zero drops the cross-fade when an edited row is rebound.
        mainLayout.gradeRecyclerView.itemAnimator?.changeDuration = 0

        fastAdapter.onChildViewClickListener(
            { RvItemGradeBinding.bind(it).moreButton },
            { v, _, _, item ->
                val grade = item.grade
                val menu = PopupMenu(this, v)
                // Ids 1 and 2 are matched in the click listener below, and the order values place
                // edit above delete.
                menu.menu.add(Menu.NONE, 1, 1, R.string.activity_edit_grade_option)
                menu.menu.add(Menu.NONE, 2, 2, R.string.activity_delete_grade_option)
                menu.setOnMenuItemClickListener {
                    when (it.itemId) {
                        1 -> {
                            editGrade(grade)
                        }
                        2 -> {
                            viewModel.deleteGrade(grade.id)
                        }
                    }
                    true
                }
                menu.show()
            })

        // Add each grade item to Item Adapter
        viewModel.getGradeList().observe(this) { items ->
            FastAdapterDiffUtil[adapter] = items.map { GradeItem(it) }
        }
    }

    private fun editGrade(grade: Grade) {
        // Edit grade
        val sheet = EditGradeBottomSheet(this, grade)
        // The callback receives all four edited fields. `updateGrade` applies them to the stored
        // grade with the same id through the lambda.
        sheet.editGrade(viewModel.currentGpaSystem) {
                fromScore: Double, toScore: Double, gradeLetter: String, gradePoint: Double ->

            viewModel.updateGrade(grade.id) {
                it.fromScore = fromScore
                it.toScore = toScore
                it.gradeLetter = gradeLetter
                it.gradePoint = gradePoint
            }
        }
    }

    class GradeItem(val grade: Grade) : AbstractBindingItem<RvItemGradeBinding>() {
        override val type = R.id.rv_grade
        /**
         * Uses the upper 64 bits of `grade.id` parsed as a UUID. A non-UUID id makes
         * `UUID.fromString` throw.
         */
        override var identifier = UUID.fromString(grade.id).mostSignificantBits

        /**
         * Because no two items are ever equal, the diff treats the contents of every row matched
         * by identifier as changed. Each emission therefore rebinds those rows with their current
         * values. `hashCode` returns the same type for all items.
         */
        override fun equals(other: Any?) = false

        override fun hashCode(): Int {
            return type
        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ) = RvItemGradeBinding.inflate(inflater, parent, false)

        /**
         * Payloads are ignored, and all four fields are rewritten on every bind.
         */
        override fun bindView(binding: RvItemGradeBinding, payloads: List<Any>) {
            binding.fromScore.text = grade.fromScore.toDoubleString()
            binding.toScore.text = grade.toScore.toDoubleString()
            binding.gradeLetter.text = grade.gradeLetter
            binding.gradePoint.text = grade.gradePoint.toDoubleString()
        }
    }

}
