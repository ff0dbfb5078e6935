/*
 * Hosts a bar chart of one student's score distribution, along with two pickers that choose which
 * exam groups and which student it covers. Each picker writes its choice into the view model's
 * scoreListParams inside a mutation block. The chart redraws whenever the view model's
 * barChartData emits. The view binding exists only between onCreateView and onDestroyView, so each
 * listener and setup step that uses it with !! must run inside that window.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.analyze

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zendafen.education.student.score.management.scoredent.appdata.SettingsDataManager
import com.zendafen.education.student.score.management.scoredent.databinding.FragmentStudentScoreDistributionBinding
import com.zendafen.education.student.score.management.scoredent.dialog.ChooseExamGroupDialog
import com.zendafen.education.student.score.management.scoredent.dialog.ChooseStudentDialog
import com.zendafen.education.student.score.management.scoredent.util.mutation
import com.zendafen.education.student.score.management.scoredent.util.setupBarChart
import com.github.mikephil.charting.charts.BarChart
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class StudentScoreDistributionFragment : Fragment() {

    private val viewModel by viewModel<StudentScoreDistributionViewModel>()
    /**
     * Set to null in onDestroyView so the fragment does not keep the old view hierarchy after its
     * view is gone.
     */
    private var fragmentLayout: FragmentStudentScoreDistributionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentLayout = FragmentStudentScoreDistributionBinding.inflate(inflater, container, false)
        return fragmentLayout?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupExamGroupSelectionDialog()
        setupStudentSelectionDialog()
        setupScorePercentageChart()
    }

    private fun setupExamGroupSelectionDialog() {
        fragmentLayout!!.chooseExamGroup.setOnClickListener {
            val examGroupList = viewModel.studentClass.examGroupList
            val dialog = ChooseExamGroupDialog(requireContext(), examGroupList)
            // The dialog opens with the groups already chosen. This needs scoreListParams to hold
            // a value before the click, or !! throws.
            val selectedExamGroupIdList = viewModel.scoreListParams.value!!.examGroupIdList
            dialog.showMultipleChoiceDialog(selectedExamGroupIdList) { selectedExamGroupList ->
                viewModel.scoreListParams.mutation {
                    // Only the ids of the chosen groups are stored, and they replace the earlier
                    // selection as a whole.
                    value!!.examGroupIdList = selectedExamGroupList.map { it.id }
                }
            }
        }
    }

    private fun setupStudentSelectionDialog() {
        fragmentLayout!!.chooseStudent.setOnClickListener {
            val studentList = viewModel.studentClass.studentList
            val dialog = ChooseStudentDialog(requireContext(), studentList)
            dialog.showSingleChoiceDialog {
                viewModel.scoreListParams.mutation {
                    value!!.studentId = it.id
                }
            }
        }
    }

    private fun setupScorePercentageChart() {
        val barChart = BarChart(requireContext())
        // The theme is read once per view creation. A later theme change shows only after the view
        // is recreated.
        val isDarkMode = get<SettingsDataManager>().appTheme == SettingsDataManager.AppTheme.DARK_THEME
        // Clearing first leaves the newly built chart as the only child of the chart area.
        fragmentLayout!!.chartArea.removeAllViews()
        fragmentLayout!!.chartArea.addView(barChart)
        // Observing with viewLifecycleOwner stops updates to this chart once its view is
        // destroyed.
        viewModel.barChartData.observe(viewLifecycleOwner) {
            setupBarChart(requireContext(), barChart, it, isDarkMode)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentLayout = null
    }

}
