/*
 * Shows descriptive statistics for one exam that the user picks. Tapping the choose-exam button
 * opens a single-choice dialog over the view model's exam groups, and the chosen exam's id is
 * written into statisticDataParams. One observer copies nine values from statisticData into text
 * views, and another relabels the button from the current params. All observers are bound to
 * viewLifecycleOwner, so they stop before onDestroyView clears the binding.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.analyze

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.databinding.FragmentExamStatisticBinding
import com.zendafen.education.student.score.management.scoredent.dialog.ChooseExamDialog
import com.zendafen.education.student.score.management.scoredent.util.mutation
import com.zendafen.education.student.score.management.scoredent.util.toDoubleString

import org.koin.androidx.viewmodel.ext.android.viewModel

class ExamStatisticFragment : Fragment() {
    /**
     * Nullable so it can be cleared in onDestroyView, which keeps the fragment from holding views
     * after they are destroyed.
     */
    private var fragmentLayout: FragmentExamStatisticBinding? = null
    private val viewModel: ExamStatisticViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentLayout = FragmentExamStatisticBinding.inflate(inflater, container, false)
        // The binding is kept until onDestroyView, and every later use dereferences it with !!, so it
        // must only be touched while it is set.
        return fragmentLayout!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupExamSelectionDialog()
        setupStatisticCardView()
        observeLiveData()
    }

    private fun setupExamSelectionDialog() {
        fragmentLayout!!.chooseExamButton.setOnClickListener {
            ChooseExamDialog(
                requireContext(),
                viewModel.studentClass.examGroupList,
            ).showSingleChoiceDialog { exam ->
                viewModel.statisticDataParams.mutation {
                    // The chosen exam's id is set on the current params object. value!! requires
                    // statisticDataParams to already hold a value when the dialog returns.
                    value!!.examId = exam.id
                }
            }
        }
    }

    private fun setupStatisticCardView() {
        // Each emission overwrites all nine fields, so the card always shows a single statistics
        // result.
        viewModel.statisticData.observe(viewLifecycleOwner) {
            fragmentLayout!!.apply {
                meanTextView.text = it.mean.toDoubleString()
                medianTextView.text = it.median.toDoubleString()
                modeTextView.text = it.mode.toDoubleString()
                firstQuartileTextView.text = it.q1.toDoubleString()
                thirdQuartileTextView.text = it.q3.toDoubleString()
                minTextView.text = it.min.toDoubleString()
                maxTextView.text = it.max.toDoubleString()
                varianceTextView.text = it.variance.toDoubleString()
                stdTextView.text = it.std.toDoubleString()
            }
        }
    }

    private fun observeLiveData() {
        viewModel.statisticDataParams.observe(viewLifecycleOwner) {
            val examId = it.examId
            fragmentLayout!!.chooseExamButton.text =
                if (examId != "") viewModel.getExamName(examId) else getString(R.string.fragment_choose_exam_button)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentLayout = null
    }
}
