/*
 * Builds a screen with an exam picker and a bar chart, laid out like the group version. The picker
 * receives the class's exam groups and returns an exam, whose id is written into scoreListParams.
 * That LiveData drives the button label, while barEntryList from the view model redraws a single
 * bar chart. The binding is valid only between onCreateView and onDestroyView, and each helper
 * dereferences it with !!.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.analyze

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.SettingsDataManager
import com.zendafen.education.student.score.management.scoredent.databinding.FragmentExamScoreDistributionBinding
import com.zendafen.education.student.score.management.scoredent.dialog.ChooseExamDialog
import com.zendafen.education.student.score.management.scoredent.util.mutation
import com.zendafen.education.student.score.management.scoredent.util.setupBarChart
import com.github.mikephil.charting.charts.BarChart
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExamScoreDistributionFragment : Fragment() {

    private val viewModel: ExamScoreDistributionViewModel by viewModel()
    /**
     * Set in onCreateView and reset to null in onDestroyView. Reading it outside that span throws.
     */
    private var fragmentLayout: FragmentExamScoreDistributionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        fragmentLayout = FragmentExamScoreDistributionBinding.inflate(inflater, container, false)
        return fragmentLayout!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listener and observers are attached after the binding is inflated, and again for each
        // new view.
        setupExamSelectionDialog()
        setupChartArea()
        observeLiveData()
    }

    private fun setupExamSelectionDialog() {
        // The button opens the dialog. Choosing an exam writes its id into scoreListParams.
        fragmentLayout!!.chooseExamButton.setOnClickListener {
            // The value!! in the callback requires scoreListParams to hold a value when an exam is
            // picked.
            ChooseExamDialog(
                requireContext(),
                viewModel.getStudentClass().examGroupList
            ).showSingleChoiceDialog { exam ->
                // Store the chosen exam id in the current params
                viewModel.scoreListParams.mutation { value!!.examId = exam.id }
            }
        }
    }

    private fun setupChartArea() {
        val barChart = BarChart(requireContext())
        // Evaluated once here, so a theme change shows only after the view is rebuilt.
        val isDarkMode = get<SettingsDataManager>().appTheme == SettingsDataManager.AppTheme.DARK_THEME
        fragmentLayout!!.chartArea.apply {
            // Removes a chart left from an earlier setup before adding the fresh one.
            removeAllViews()
            addView(barChart)
        }
        // The observer lives with the view lifecycle, so it stops drawing onto this chart once the
        // view is destroyed.
        viewModel.barEntryList.observe(viewLifecycleOwner) { barEntryList ->
            setupBarChart(requireContext(), barChart, barEntryList, isDarkMode)
        }
    }

    private fun observeLiveData() {
        viewModel.scoreListParams.observe(viewLifecycleOwner) { params ->
            val examId = params.examId
            // An empty examId stands for no selection and restores the prompt label.
            fragmentLayout!!.chooseExamButton.text =
                if (examId != "") viewModel.getExamName(examId)
                else getString(R.string.fragment_choose_exam_button)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentLayout = null
    }

}
