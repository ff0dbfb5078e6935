/*
 * Builds a screen with a group picker and a bar chart. The picker writes the chosen group id into
 * the view model's barEntryListParams, and that LiveData sets the button label. The chart redraws
 * each time the view model's barEntryList emits. The binding exists only between onCreateView and
 * onDestroyView, and every helper dereferences it with !!, so they must run inside that span.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.analyze

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.SettingsDataManager
import com.zendafen.education.student.score.management.scoredent.databinding.FragmentExamGroupGradeDistributionBinding
import com.zendafen.education.student.score.management.scoredent.dialog.ChooseExamGroupDialog
import com.zendafen.education.student.score.management.scoredent.util.mutation
import com.zendafen.education.student.score.management.scoredent.util.setupBarChart
import com.github.mikephil.charting.charts.BarChart
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows how the students' averages over an exam group spread across score ranges as a bar chart.
 * The group is chosen through a dialog opened from the button.
 */
class ExamGroupScoreDistributionFragment : Fragment() {

    private val viewModel: ExamGroupGradeDistributionViewModel by viewModel()
    /**
     * Non-null only while the view exists. It is cleared in onDestroyView so the fragment does not
     * keep the destroyed view hierarchy.
     */
    private var fragmentLayout: FragmentExamGroupGradeDistributionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        fragmentLayout =
            FragmentExamGroupGradeDistributionBinding.inflate(inflater, container, false)
        return fragmentLayout!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each step attaches a listener or observer to the current view. They run here, after the
        // binding exists, once per view creation.
        setupExamGroupSelectionDialog()
        setupChartArea()
        observeLiveData()
    }

    private fun setupExamGroupSelectionDialog() {
        fragmentLayout!!.chooseExamGroupButton.setOnClickListener {
            // The dialog lists the exam groups of the view model's class. The value!! in the
            // callback assumes barEntryListParams already holds a params object, otherwise picking
            // a group throws.
            ChooseExamGroupDialog(
                requireContext(),
                viewModel.studentClass.examGroupList
            ).showSingleChoiceDialog { examGroup ->
                // Store the chosen group id in the current params
                viewModel.barEntryListParams.mutation { value!!.currentExamGroupId = examGroup.id }
            }
        }
    }

    private fun setupChartArea() {
        val barChart = BarChart(requireContext())
        // The theme is read once per view creation, so the chart keeps these colors until the view
        // is rebuilt.
        val isDarkMode = get<SettingsDataManager>().appTheme == SettingsDataManager.AppTheme.DARK_THEME
        fragmentLayout!!.chartArea.apply {
            // Drops any earlier chart so the container holds only the one just created.
            removeAllViews()
            addView(barChart)
        }
        // Bound to viewLifecycleOwner, so the observer ends with this view, and the next view
        // registers a new one on its own chart.
        viewModel.barEntryList.observe(viewLifecycleOwner) { barEntryList ->
            setupBarChart(requireContext(), barChart, barEntryList, isDarkMode)
        }
    }

    private fun observeLiveData() {
        viewModel.barEntryListParams.observe(viewLifecycleOwner) { params ->
            val examGroupId = params.currentExamGroupId
            // An empty id means no group has been chosen, so the button shows the prompt text
            // instead of a group name.
            fragmentLayout!!.chooseExamGroupButton.text =
                if (examGroupId != "") viewModel.getExamGroupName(examGroupId)
                else getString(R.string.fragment_choose_exam_group_button)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentLayout = null
    }

}
