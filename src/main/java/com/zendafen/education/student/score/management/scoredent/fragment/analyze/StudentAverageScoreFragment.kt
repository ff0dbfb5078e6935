/*
 * Shows one class's average scores in a grid of student cells grouped under section headers, with
 * controls to filter by exam group and student, pick a sort order and toggle GPA display. Every
 * control only changes the view model's recyclerViewDataParams through mutation. The fragment then
 * renders whatever list recyclerViewData emits, wrapping each element as an AverageScoreItem or a
 * SectionItem and diffing it into a FastAdapter. The setup methods need the binding that
 * onCreateView stores, so they run from onViewCreated.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.analyze

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.PremiumDataManager
import com.zendafen.education.student.score.management.scoredent.appdata.SettingsDataManager
import com.zendafen.education.student.score.management.scoredent.databinding.FragmentStudentAverageScoreBinding
import com.zendafen.education.student.score.management.scoredent.databinding.RvItemAverageScoreBinding
import com.zendafen.education.student.score.management.scoredent.dialog.ChooseExamGroupDialog
import com.zendafen.education.student.score.management.scoredent.dialog.ChooseSortOptionDialog
import com.zendafen.education.student.score.management.scoredent.dialog.ChooseStudentDialog
import com.zendafen.education.student.score.management.scoredent.shareditem.SectionItem
import com.zendafen.education.student.score.management.scoredent.util.isTestLabDevices
import com.zendafen.education.student.score.management.scoredent.util.mutation
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class StudentAverageScoreFragment : Fragment() {

    private var fragmentLayout: FragmentStudentAverageScoreBinding? = null
    /**
     * Resolved lazily through Koin on first access and tied to this fragment, so it outlives view
     * recreation while fragmentLayout does not.
     */
    private val viewModel: StudentAverageScoreViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentStudentAverageScoreBinding.inflate(inflater, container, false)
        .also { fragmentLayout = it }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBannerAd()
        setupExamGroupSelectionDialog()
        setupStudentSelectionDialog()
        setupMoreButton()
        setupScoreRecyclerView()
    }

    /**
     * For premium users the ad view keeps whatever visibility the layout gives it. Otherwise it is
     * shown and auto-refreshes, but no ad request is made when isTestLabDevices reports true.
     */
    private fun setupBannerAd() = if (getDefaultScope().get<PremiumDataManager>().isPremiumUser()) {
        // do nothing
    } else {
        fragmentLayout!!.adView.apply {
            visibility = View.VISIBLE
            startAutoRefresh()
            if (!isTestLabDevices(requireContext())) loadAd()
        }
    }

    /**
     * The dialog opens with the current examGroupIdList preselected. Its result replaces the whole
     * list, so clearing every choice stores an empty list.
     */
    private fun setupExamGroupSelectionDialog() = fragmentLayout!!.chooseExamGroup.setOnClickListener {
        ChooseExamGroupDialog(requireContext(), viewModel.studentClass.examGroupList)
            .showMultipleChoiceDialog(
                initSelectExamGroupId = viewModel.recyclerViewDataParams.value!!.examGroupIdList,
                onResult = { newSelect ->
                    viewModel.recyclerViewDataParams.mutation {
                        value!!.examGroupIdList = newSelect.map { it.id }
                    }
                }
            )
    }

    /**
     * Works the same as the exam group picker, but over studentList and studentIdList.
     */
    private fun setupStudentSelectionDialog() = fragmentLayout!!.chooseStudent.setOnClickListener {
        ChooseStudentDialog(requireContext(), viewModel.studentClass.studentList)
            .showMultipleChoiceDialog(
                initSelectStudentId = viewModel.recyclerViewDataParams.value!!.studentIdList,
                onResult = { newSelect ->
                    viewModel.recyclerViewDataParams.mutation {
                        value!!.studentIdList = newSelect.map { it.id }
                    }
                }
            )
    }

    /**
     * The popup is rebuilt on every tap. Its item ids 1 and 2 exist only here and must match the
     * branches of the when below.
     */
    private fun setupMoreButton() = fragmentLayout!!.moreButton.setOnClickListener { view ->
        PopupMenu(requireContext(), view).apply {
            menu.add(Menu.NONE, 1, Menu.NONE, R.string.fragment_sort_score_option)
            menu.add(Menu.NONE, 2, Menu.NONE, getString(R.string.fragment_average_score_show_gpa))
            setOnMenuItemClickListener {
                when (it.itemId) {
                    1 -> ChooseSortOptionDialog(requireContext()).showDialog { selectedSortOption ->
                        viewModel.recyclerViewDataParams.mutation { value!!.sortOption = selectedSortOption }
                    }
                    // Each tap flips the flag, so two taps restore the original display.
                    2 -> viewModel.recyclerViewDataParams.mutation { value!!.showGpa = !value!!.showGpa }
                }
                // Returning true marks the click as handled for any item id, including ids no
                // branch matches.
                true
            }
        }.show()
    }

    private fun setupScoreRecyclerView() {
        // The column count is read once per view creation, so a settings change shows only after
        // the view is rebuilt.
        val numberOfColumn = getDefaultScope().get<SettingsDataManager>().numberOfColumnWhenShowScore
        val layoutManager = GridLayoutManager(requireContext(), numberOfColumn).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // A section header row spans the full grid width; every other row takes one column.
                override fun getSpanSize(position: Int)= if (fragmentLayout!!.scoreRecyclerView.adapter?.getItemViewType(position) == R.id.rv_section) {
                    // For example, with 3 columns a header row claims all 3 spans, and the cells
                    // after it start on a fresh row.
                    numberOfColumn
                } else 1
            }
        }
        // Typed on AbstractBindingItem so that score cells and section headers can share one list.
        val itemAdapter = ItemAdapter<AbstractBindingItem<out ViewBinding>>()
        val fastAdapter = FastAdapter.with(itemAdapter)
        fragmentLayout!!.scoreRecyclerView.apply {
            this.layoutManager = layoutManager
            adapter = fastAdapter
        }

        // Observing with viewLifecycleOwner stops updates once onDestroyView has nulled the
        // binding.
        viewModel.recyclerViewData.observe(viewLifecycleOwner) { newItemList ->
            val newItemForAdapter = newItemList.map {
                // Any element that is not AverageScoreData is cast to String, so any other type
                // throws ClassCastException.
                if (it is AverageScoreData) {
                    AverageScoreItem(it, viewModel.studentClass.classColor)
                } else SectionItem(it as String, viewModel.studentClass.classColor)
            }
            // Computes the difference from the current items and dispatches only the changes,
            // instead of replacing the whole list.
            FastAdapterDiffUtil.set(itemAdapter, newItemForAdapter)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released only here, so the !! accesses above rely on being called between
        // onCreateView and onDestroyView.
        fragmentLayout = null
    }

    /**
     * One grid cell for a student; grade2 is drawn in the class colour passed in.
     */
    class AverageScoreItem(
        val data: AverageScoreData,
        private val grade2TextColor: Int,
    ) : AbstractBindingItem<RvItemAverageScoreBinding>() {
        /**
         * Must differ from R.id.rv_section, or the span lookup would stretch these cells across
         * the full row.
         */
        override val type = R.id.rv_averagescore

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RvItemAverageScoreBinding {
            return RvItemAverageScoreBinding.inflate(inflater, parent, false)
        }

        override fun bindView(binding: RvItemAverageScoreBinding, payloads: List<Any>) {
            binding.run {
                name.text = data.name
                grade1.text = data.grade1
                grade2.text = data.grade2
                // Visibility is set on every bind because views are recycled. For example, grade1
                // "" with grade2 "3.5" shows only the name and grade2.
                grade1.visibility = if (data.grade1 == "") View.GONE else View.VISIBLE
                grade2.visibility = if (data.grade2 == "") View.GONE else View.VISIBLE
                grade2.setTextColor(grade2TextColor)
            }
        }
    }
}
