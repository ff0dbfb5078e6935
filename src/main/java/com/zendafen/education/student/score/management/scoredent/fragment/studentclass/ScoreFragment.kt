/*
 * Shows a class's scores as a grid, filtered and sorted by the parameters held in the view model's
 * recyclerViewDataParams. Each button or menu option opens a dialog whose result is written into
 * those parameters inside mutation, while the view model's recyclerViewData, observed here, is
 * mapped into score and section rows and diffed into the adapter. Tapping a score whose data is
 * available stores its id in the shared AppStateManager and opens ScoreInfoActivity; the edit
 * button opens a bottom sheet whose result goes to editScore. The view binding exists only between
 * onCreateView and onDestroyView, so every setup step must run inside that window.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.studentclass

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.activity.AnalyzeActivity
import com.zendafen.education.student.score.management.scoredent.activity.ScoreInfoActivity
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager.ReportType
import com.zendafen.education.student.score.management.scoredent.appdata.SettingsDataManager
import com.zendafen.education.student.score.management.scoredent.bottomsheet.EditScoreBottomSheet
import com.zendafen.education.student.score.management.scoredent.databinding.FragmentScoreBinding
import com.zendafen.education.student.score.management.scoredent.databinding.RvItemScoreBinding
import com.zendafen.education.student.score.management.scoredent.dialog.ChooseExamDialog
import com.zendafen.education.student.score.management.scoredent.dialog.ChooseSortOptionDialog
import com.zendafen.education.student.score.management.scoredent.dialog.ChooseStudentDialog
import com.zendafen.education.student.score.management.scoredent.shareditem.SectionItem
import com.zendafen.education.student.score.management.scoredent.util.disableAnimation
import com.zendafen.education.student.score.management.scoredent.util.mutation
import com.zendafen.education.student.score.management.scoredent.util.onChildViewClickListener
import com.zendafen.education.student.score.management.scoredent.util.toDoubleString
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

class ScoreFragment : Fragment() {
    /**
     * Non-null only from onCreateView until onDestroyView; the setup methods and the span lookup
     * dereference it with !!, so calling them without a live view throws.
     */
    private var fragmentLayout: FragmentScoreBinding? = null

    val viewModel: ScoreFragmentViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentLayout = FragmentScoreBinding.inflate(inflater, container, false)
        return fragmentLayout?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here lets the view model receive this fragment's lifecycle events before any
        // of the listeners below can change its parameters.
        lifecycle.addObserver(viewModel)

        // Initialize
        setupChooseExamButton()
        setupChooseStudentButton()
        setupMoreButton()
        // Rows appear only once this observes recyclerViewData, so it runs after the buttons are
        // wired.
        setupScoreRecyclerView()
    }

    private fun setupChooseExamButton() {
        fragmentLayout!!.chooseExam.setBackgroundColor(viewModel.studentClass.classColor)
        fragmentLayout!!.chooseExam.setOnClickListener {
            // The dialog opens with the currently selected exam ids checked; on confirm the chosen
            // exams' ids replace the whole list, so an empty selection stores an empty list.
            ChooseExamDialog(requireContext(), viewModel.studentClass.examGroupList)
                .showMultipleChoiceDialog(viewModel.recyclerViewDataParams.value!!.selectedExamId) {
                    viewModel.recyclerViewDataParams.mutation {
                        value!!.selectedExamId = it.map { it.id }
                    }
                }
        }
    }

    private fun setupChooseStudentButton() {
        fragmentLayout!!.chooseStudent.setBackgroundColor(viewModel.studentClass.classColor)
        fragmentLayout!!.chooseStudent.setOnClickListener {
            // Works like the exam button: the checked ids are the current selection, and the
            // confirmed list replaces it entirely.
            ChooseStudentDialog(requireContext(), viewModel.studentClass.studentList)
                .showMultipleChoiceDialog(viewModel.recyclerViewDataParams.value!!.selectedStudentId) { list ->
                    viewModel.recyclerViewDataParams.mutation {
                        value!!.selectedStudentId = list.map { it.id }
                    }
                }
        }
    }

    private fun setupMoreButton() {
        fragmentLayout!!.moreButton.setOnClickListener {
            PopupMenu(requireContext(), it).apply {
                // These ids are matched in the click listener below, so changing an id or the
                // order of options means changing both places.
                menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.fragment_show_average_score_option)
                menu.add(Menu.NONE, Menu.FIRST + 1, Menu.NONE, R.string.fragment_show_comment_option)
                menu.add(Menu.NONE, Menu.FIRST + 2, Menu.NONE, R.string.fragment_sort_score_option)

                setOnMenuItemClickListener {
                    when (it.itemId) {
                        Menu.FIRST + 0 -> {
                            // The report type travels through the shared AppStateManager rather
                            // than the intent, so it is set before startActivity.
                            getDefaultScope()
                                .get<AppStateManager>()
                                .currentReport = ReportType.STUDENT_AVERAGE_SCORE
                            val intent = Intent(activity, AnalyzeActivity::class.java)
                            startActivity(intent)
                        }
                        Menu.FIRST + 1 -> viewModel.recyclerViewDataParams.mutation {
                            // Flips the flag each time the option is tapped; the !! calls require
                            // the parameters LiveData to already hold a value.
                            value!!.showComment = !value?.showComment!!
                        }
                        Menu.FIRST + 2 -> {
                            ChooseSortOptionDialog(requireContext()).showDialog { sortOption ->
                                viewModel.recyclerViewDataParams.mutation {
                                    value!!.sortOption = sortOption
                                }
                            }
                        }
                    }
                    // Returning true marks every menu click as handled, including any id not
                    // matched above.
                    true
                }
            }.show()

        }
    }

    private fun setupScoreRecyclerView() {
        // Read once per view creation, so a change to this setting takes effect only when the view
        // is created again.
        val numberOfColumn = getDefaultScope().get<SettingsDataManager>().numberOfColumnWhenShowScore
        val recyclerViewLayout = GridLayoutManager(requireContext(), numberOfColumn).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Section headers span every column so they fill a full row; with 3 columns a
                // header gets span 3 and each score 1. A missing adapter or any other row type
                // falls to span 1.
                override fun getSpanSize(position: Int): Int = when (fragmentLayout!!.scoreRecyclerView.adapter?.getItemViewType(position)) {
                    R.id.rv_section -> numberOfColumn
                    else -> 1
                }
            }
        }
        val itemAdapter = ItemAdapter<IItem<*>>()
        val fastAdapter = FastAdapter.with(itemAdapter)
        fragmentLayout!!.scoreRecyclerView.apply {
            layoutManager = recyclerViewLayout
            adapter = fastAdapter
        }.disableAnimation()
        // Returning false leaves the click unconsumed; scores the view model reports as
        // unavailable simply do nothing.
        fastAdapter.onClickListener = { _, _, item, _ ->
            if (item is ScoreItem && viewModel.isScoreAvailable(item.scoreData.score.id)) {
                startActivity(Intent(requireContext(), ScoreInfoActivity::class.java).also {
                    // Runs inside also, so the id is stored before startActivity is called.
                    getDefaultScope().get<AppStateManager>().currentScoreId = item.scoreData.score.id
                })
            }
            false
        }
        // The first lambda picks the edit button in each row; the handler's cast assumes the click
        // came from a ScoreItem.
        fastAdapter.onChildViewClickListener(
            { it.findViewById(R.id.editButton) },
            { _, _, _, item ->
                val scoreData = (item as ScoreItem).scoreData
                val scoreDetail = viewModel.generateScoreDetail(scoreData.score)
                // A new score gets exam, group and student ids with the new values, while an update
                // changes only the score and comment.
                EditScoreBottomSheet(this, scoreDetail)
                    .editScoreInformation { score, scoreComment ->
                        viewModel.editScore(
                            scoreId = scoreData.score.id,
                            createNew = {
                                it.examId = scoreData.score.examId
                                it.examGroupId = scoreData.score.examGroupId
                                it.studentId = scoreData.score.studentId
                                it.score = score
                                it.scoreComment = scoreComment
                            },
                            update = {
                                it.score = score
                                it.scoreComment = scoreComment
                            }
                        )
                    }
            }
        )

        // Each element that is a ScoreData becomes a score row and every other element is cast to
        // String for a header, so the list may hold only those two kinds. The diff matches rows by
        // identifier.
        viewModel.recyclerViewData.observe(viewLifecycleOwner) {
            it.map {
                when (it) {
                    is ScoreData -> ScoreItem(it)
                    else -> SectionItem(it as String, viewModel.studentClass.classColor)
                }
            }.also { FastAdapterDiffUtil[itemAdapter] = it }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        fragmentLayout = null
    }

    class ScoreItem(
        val scoreData: ScoreData
    ) : AbstractBindingItem<RvItemScoreBinding>() {
        /**
         * The grid's span lookup does not match this type, so score rows take a single column.
         */
        override val type: Int = R.id.rv_score

        /**
         * The upper 64 bits of the score's id; the id must be a UUID string, since fromString
         * throws IllegalArgumentException otherwise. Stable ids let the diff match rows across
         * emissions.
         */
        override var identifier: Long = UUID.fromString(scoreData.score.id).mostSignificantBits

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): RvItemScoreBinding = RvItemScoreBinding.inflate(inflater, parent, false)

        override fun bindView(binding: RvItemScoreBinding, payloads: List<Any>) {
            binding.name.text = scoreData.name
            val score = if (scoreData.score.score == -1.0) "_" else scoreData.score.score.toDoubleString()
            binding.score.text = score
            binding.scoreComment.text = scoreData.score.scoreComment

            // Visibility
            binding.scoreComment.visibility = when (scoreData.showComment) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

        /**
         * Because equals is always false, the diff treats each matched row as changed and rebinds
         * it on every emission; hashCode is the same constant for all score rows.
         */
        override fun equals(other: Any?): Boolean = false

        override fun hashCode(): Int = R.id.rv_score
    }
}
