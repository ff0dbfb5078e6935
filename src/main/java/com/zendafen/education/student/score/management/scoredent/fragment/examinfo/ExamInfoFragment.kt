/*
 * Shows the current exam's name and information as Markdown and lets the user edit them from a
 * bottom sheet. The binding lives from onCreateView to onDestroyView. Both setup steps run in
 * onViewCreated, after the binding is set, so their non-null assertions hold. Text observers
 * follow the view lifecycle, so edits saved through the view model redraw the texts.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.examinfo

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zendafen.education.student.score.management.scoredent.bottomsheet.EditExamBottomSheet
import com.zendafen.education.student.score.management.scoredent.databinding.FragmentExamInfoBinding
import io.noties.markwon.Markwon
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExamInfoFragment : Fragment() {

    /**
     * This is null outside the view lifecycle; clearing it in onDestroyView means the fragment
     * keeps no reference to destroyed views.
     */
    private var fragmentLayout: FragmentExamInfoBinding? = null

    private val viewModel: ExamInfoFragmentViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentExamInfoBinding.inflate(inflater, container, false)
            .also { fragmentLayout = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTextView()
        setupFloatingActionButton()
    }

    private fun setupTextView() {
        // Both texts are observed so they render again after edits.
        viewModel.examNameText.observe(viewLifecycleOwner) { text ->
            Markwon.create(requireContext())
                .setMarkdown(fragmentLayout!!.examName, text)
        }

        viewModel.examInformationText.observe(viewLifecycleOwner) { text ->
            Markwon.create(requireContext())
                .setMarkdown(fragmentLayout!!.examInformation, text)
        }
    }

    private fun setupFloatingActionButton() {
        fragmentLayout!!.floatingActionButton.apply {
            // The button is tinted with the current class's colour.
            backgroundTintList = ColorStateList.valueOf(viewModel.studentClass.classColor)

            setOnClickListener {
                // The sheet reports the edited id, name, info, credits and date, and the lambda
                // copies these four values onto the exam that updateExam hands it.
                EditExamBottomSheet(this@ExamInfoFragment, viewModel.exam).editExamInformation { id, name, info, credits, date ->
                    viewModel.updateExam(id) { exam ->
                        exam.examName = name
                        exam.examInformation = info
                        exam.examCredits = credits
                        exam.examDate = date
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The binding is released before the superclass call so no later code sees stale views.
        fragmentLayout = null
        super.onDestroyView()
    }
}
