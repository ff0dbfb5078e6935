/*
 * Shows a bar chart that is built in code and placed in the layout's chartArea. The chart is
 * redrawn through setupBarChart each time the view model's barEntryList emits. Dark styling is
 * chosen from the app theme setting. The view binding is held only from onCreateView until
 * onDestroyView, which sets it to null.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.analyze

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zendafen.education.student.score.management.scoredent.appdata.SettingsDataManager
import com.zendafen.education.student.score.management.scoredent.databinding.FragmentExamGradeDistributionBinding
import com.zendafen.education.student.score.management.scoredent.util.setupBarChart
import com.github.mikephil.charting.charts.BarChart
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExamGradeDistributionFragment : Fragment() {
    /**
     * Nullable so the binding can be dropped when the view is destroyed; only valid between
     * onCreateView and onDestroyView.
     */
    private var fragmentLayout: FragmentExamGradeDistributionBinding? = null

    private val viewModel: ExamGradeDistributionViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentLayout = FragmentExamGradeDistributionBinding.inflate(
            inflater, container, false
        )

        return fragmentLayout!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupChartArea()
    }

    private fun setupChartArea() {
        val chart = BarChart(requireContext())
        // The theme is read once when the chart is set up, so a later theme change only takes
        // effect when the view is created again.
        val isDark = getDefaultScope().get<SettingsDataManager>().appTheme ==
                SettingsDataManager.AppTheme.DARK_THEME
        fragmentLayout!!.chartArea.apply {
            // This clears anything chartArea already holds, so the new chart is its only child.
            removeAllViews()
            addView(chart)
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, before the
        // binding is nulled. It also keeps observers from piling up when the view is recreated.
        // Each emission restyles the same chart instance.
        viewModel.barEntryList.observe(
            viewLifecycleOwner
        ) {
            setupBarChart(
                requireContext(),
                chart,
                it,
                isDark
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released here so it does not keep the destroyed view hierarchy alive; the
        // !! uses will throw if they run after this point.
        fragmentLayout = null
    }
}
