/*
 * Shows two markdown texts from ScoreInfoFragmentViewModel, rendered with Markwon, and a floating
 * action button tinted with the class color. Tapping the button opens EditScoreBottomSheet,
 * prefilled from generateScoreDetail, and sends the entered score and comment back through
 * updateScore. The binding is kept from onCreateView until onDestroyView, and the setup in
 * onViewCreated relies on it being set.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.scoreinfo

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.zendafen.education.student.score.management.scoredent.bottomsheet.EditScoreBottomSheet
import com.zendafen.education.student.score.management.scoredent.databinding.FragmentScoreInfoBinding

import io.noties.markwon.Markwon

import org.koin.androidx.viewmodel.ext.android.viewModel

class ScoreInfoFragment : Fragment() {

    private val viewModel by viewModel<ScoreInfoFragmentViewModel>()
    private var fragmentLayout: FragmentScoreInfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before the root is returned, so onViewCreated can use it.
        FragmentScoreInfoBinding.inflate(inflater, container, false).also {
            fragmentLayout = it
            return it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTextView()
        setupFloatingActionButton()
    }

    private fun setupTextView() {
        // Observing with viewLifecycleOwner stops these updates when the view is destroyed, before
        // onDestroyView clears the binding, and each emission builds a fresh Markwon instance.
        viewModel.examAndStudentInfo.observe(viewLifecycleOwner) {
            Markwon.create(requireContext()).setMarkdown(fragmentLayout!!.examAndStudentInfo, it)
        }

        viewModel.scoreInfo.observe(viewLifecycleOwner) {
            Markwon.create(requireContext()).setMarkdown(fragmentLayout!!.scoreInfo, it)
        }
    }

    private fun setupFloatingActionButton() {
        val floatingActionButton = fragmentLayout!!.floatingActionButton
        // Takes the first StudentClass result, so the query must match. The tint is set once and
        // does not follow later color changes.
        val studentClass = viewModel.studentClass[0]!!
        floatingActionButton.backgroundTintList = ColorStateList.valueOf(studentClass.classColor)

        floatingActionButton.setOnClickListener {
            // A new sheet is built on each tap, with details generated at that moment.
            EditScoreBottomSheet(
                this,
                viewModel.generateScoreDetail()
            ).editScoreInformation { score, comment ->
                viewModel.updateScore {
                    it.score = score
                    it.scoreComment = comment
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The binding is cleared with the view, so the fragment holds no destroyed views.
        fragmentLayout = null
    }
}
