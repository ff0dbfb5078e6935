/*
 * Shows a class's exam groups and, once a group is picked, that group's exams, using two
 * RecyclerViews that swap visibility. The view model's selectedExamGroupId drives the screen: an
 * empty id means the group list, and any other value means that group's exams. Observers on this
 * id toggle the lists and the back button, and pick which search query is set. The floating button
 * reads the id when tapped to decide what to create. Rows are FastAdapter binding items rebuilt
 * from each LiveData emission; edits go through bottom sheets whose callbacks write back via the
 * view model.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.studentclass

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.activity.ExamInfoActivity
import com.zendafen.education.student.score.management.scoredent.activity.IOnBackPressed
import com.zendafen.education.student.score.management.scoredent.activity.SearchableFragment
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.Exam
import com.zendafen.education.student.score.management.scoredent.appdata.database.ExamGroup
import com.zendafen.education.student.score.management.scoredent.bottomsheet.EditExamBottomSheet
import com.zendafen.education.student.score.management.scoredent.bottomsheet.EditExamGroupBottomSheet
import com.zendafen.education.student.score.management.scoredent.databinding.FragmentExamBinding
import com.zendafen.education.student.score.management.scoredent.databinding.RvItemExamBinding
import com.zendafen.education.student.score.management.scoredent.databinding.RvItemExamGroupBinding
import com.zendafen.education.student.score.management.scoredent.util.convertToString
import com.zendafen.education.student.score.management.scoredent.util.createDefaultExam
import com.zendafen.education.student.score.management.scoredent.util.createDefaultExamGroup
import com.zendafen.education.student.score.management.scoredent.util.disableAnimation
import com.zendafen.education.student.score.management.scoredent.util.numberOfExam
import com.zendafen.education.student.score.management.scoredent.util.hideFabWhenScroll
import com.zendafen.education.student.score.management.scoredent.util.mutation
import com.zendafen.education.student.score.management.scoredent.util.onChildViewClickListener
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

import java.util.UUID

import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExamFragment : Fragment(), IOnBackPressed, SearchableFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` accesses below hold only while
     * the view exists.
     */
    private var fragmentLayout : FragmentExamBinding? = null
    private val viewModel : ExamFragmentViewModel by viewModel()
    // The latest search's observer, removed when the next search replaces it.
    private var searchObserver : Observer<String>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentLayout = FragmentExamBinding.inflate(inflater)
        return fragmentLayout?.root
    }

    /**
     * Every setup method observes with viewLifecycleOwner, so its observers stop when this view is
     * destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFloatingActionButton()
        setupNavigationTextView()
        setupBackButton()
        setupRecyclerView()
    }

    private fun setupNavigationTextView(){
        viewModel.navigationText.observe(viewLifecycleOwner) {
            fragmentLayout!!.navigationTextView.text = it
        }
    }

    private fun setupBackButton(){
        viewModel.selectedExamGroupId.observe(viewLifecycleOwner){
            // An empty id means the top-level group list, which has nowhere to go back to.
            val visibility = if(it == "") View.GONE else View.VISIBLE
            fragmentLayout!!.backButton.visibility = visibility
        }

        fragmentLayout!!.backButton.setOnClickListener {
            // Clearing the id returns to the group list through every observer on
            // selectedExamGroupId.
            viewModel.selectedExamGroupId.mutation { value = "" }
        }
    }

    /**
     * Row for one exam group. Because equals always returns false, the diff treats each kept row
     * as changed, so it is rebound on every list update.
     */
    class ExamGroupItem(val fragment: Fragment, val examGroup: ExamGroup) : AbstractBindingItem<RvItemExamGroupBinding>() {
        /**
         * examGroup.id must parse as a UUID, or fromString throws. Rows are told apart only by the
         * id's high 64 bits.
         */
        override var identifier : Long = UUID.fromString(examGroup.id).mostSignificantBits
        override val type : Int = R.id.rv_examgroup

        override fun equals(other: Any?) : Boolean = false
        override fun hashCode() : Int = R.id.rv_examgroup

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RvItemExamGroupBinding {
            return RvItemExamGroupBinding.inflate(inflater, parent, false)
        }

        override fun bindView(binding: RvItemExamGroupBinding, payloads: List<Any>) {
            binding.examGroupName.text = examGroup.examGroupName
            // The string resource holds a "(1)" placeholder. For instance, a template "(1) exams"
            // with numberOfExam 3 becomes "3 exams".
            binding.numberOfExam.text = fragment.getString(R.string.rv_item_number_of_exam_in_exam_group_stat).replace("(1)", examGroup.numberOfExam.toString())
            binding.examGroupCredits.text = fragment.getString(R.string.rv_item_exam_group_credit_stat).replace("(1)", examGroup.examGroupCredits.toString())
        }
    }

    private fun setupExamGroupRecyclerView(){
        val itemAdapter = ItemAdapter<ExamGroupItem>()
        val fastAdapter = FastAdapter.with(itemAdapter)

        val examGroupRecyclerView = fragmentLayout!!.examGroupRecyclerView
        examGroupRecyclerView.layoutManager = LinearLayoutManager(this.requireContext())
        examGroupRecyclerView.adapter = fastAdapter

        // Every update rebinds all rows (see equals), so a zero change duration stops each of them
        // from cross-fading.
        examGroupRecyclerView.itemAnimator?.changeDuration = 0

        // Selecting a group switches the screen to its exams. Returning false leaves the click
        // unconsumed for FastAdapter.
        fastAdapter.onClickListener = { v: View?, adapter: IAdapter<ExamGroupItem>, item: ExamGroupItem, position: Int ->
            viewModel.selectedExamGroupId.mutation { value = item.examGroup.id }
            false
        }

        // The first lambda finds the more button inside a row view; the second runs when that
        // button is tapped.
        fastAdapter.onChildViewClickListener({
           RvItemExamGroupBinding.bind(it).moreButton
        }) { v: View, position: Int, _: FastAdapter<ExamGroupItem>, item: ExamGroupItem ->
            val examGroup = item.examGroup
            val menu = PopupMenu(this.context, v)
            // Item ids 1 and 2 are the values matched in the click handler below.
            menu.menu.add(Menu.NONE, 1, 1, R.string.activity_edit_exam_group_info_option)
            menu.menu.add(Menu.NONE, 2, 2, R.string.activity_delete_exam_group_option)
            menu.setOnMenuItemClickListener {
                when(it.itemId){
                    1 -> editExamGroupInformation(examGroup)
                    // Deletion is refused while only one group remains, so the class keeps at
                    // least one group; a snackbar explains instead.
                    2 -> if(viewModel.getNumberOfExamGroup() > 1) viewModel.deleteExamGroup(examGroup.id) else Snackbar.make(fragmentLayout!!.root, getString(R.string.fragment_delete_exam_group_error), Snackbar.LENGTH_SHORT).show()
                }
                // Returning true marks the menu click as handled.
                true
            }
            menu.show()
        }

        // Each emission maps the full list to new items. FastAdapterDiffUtil.set diffs them
        // against the current items by identifier and dispatches the changes.
        viewModel.examGroupList.observe(viewLifecycleOwner) { result ->
            val items = result.map { ExamGroupItem(this, it) }
            FastAdapterDiffUtil.set(itemAdapter, items)
        }
    }

    /**
     * Row for one exam, built like ExamGroupItem: the identifier comes from the UUID's high bits
     * and equals always returns false.
     */
    class ExamItem(val fragment: Fragment, val exam: Exam) : AbstractBindingItem<RvItemExamBinding>() {
        override var identifier : Long = UUID.fromString(exam.id).mostSignificantBits
        override val type : Int = R.id.rv_exam

        override fun equals(other: Any?) : Boolean = false
        override fun hashCode() : Int = R.id.rv_exam

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RvItemExamBinding {
            return RvItemExamBinding.inflate(inflater, parent, false)
        }

        override fun bindView(binding: RvItemExamBinding, payloads: List<Any>) {
            binding.examName.text = exam.examName
            // "(1)" is replaced by the formatted exam date and "(2)" by the credits.
            binding.examInfo.text = fragment.getString(R.string.rv_item_exam_stat)
                .replace("(1)", exam.examDate.convertToString())
                .replace("(2)", exam.examCredits.toString())
        }
    }

    private fun setupExamRecyclerView() {
        val itemAdapter = ItemAdapter<ExamItem>()
        val fastAdapter = FastAdapter.with(itemAdapter)

        val examRecyclerView = fragmentLayout!!.examRecyclerView
        examRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        examRecyclerView.adapter = fastAdapter
        examRecyclerView.disableAnimation()

        // The chosen exam is passed to ExamInfoActivity through AppStateManager, not the Intent,
        // so the id must be stored before startActivity. Returning true consumes the click.
        fastAdapter.onClickListener = { v: View?, adapter: IAdapter<ExamItem>, item: ExamItem, position: Int ->
            getDefaultScope().get<AppStateManager>().currentExamId = item.exam.id
            startActivity(Intent(requireContext(), ExamInfoActivity::class.java))
            true
        }

        fastAdapter.onChildViewClickListener({
            RvItemExamBinding.bind(it).moreButton
        }) { v: View, position: Int, _: FastAdapter<ExamItem>, item: ExamItem ->
            val exam = item.exam
            val menu = PopupMenu(this.context, v)
            menu.menu.add(Menu.NONE, 1, 1, R.string.bts_edit_exam_info_option)
            menu.menu.add(Menu.NONE, 2, 2, R.string.activity_delete_exam_option)
            menu.setOnMenuItemClickListener {
                when(it.itemId){
                    1 -> editExamInformation(exam)
                    // Deletion is refused while getNumberOfExam() is 1 or less; a snackbar shows
                    // instead.
                    2 -> if(viewModel.getNumberOfExam() > 1) viewModel.deleteExam(exam.id) else Snackbar.make(fragmentLayout!!.root, getString(R.string.fragment_delete_exam_error), Snackbar.LENGTH_SHORT).show()
                }
                true
            }
            menu.show()
        }

        viewModel.examList.observe(viewLifecycleOwner) { result ->
            val items = result.map { ExamItem(this, it) }
            // Rows come from examList as emitted; this fragment applies no group filter of its
            // own.
            FastAdapterDiffUtil.set(itemAdapter, items)
        }
    }

    /**
     * Both adapters are attached before the visibility observer runs, so whichever list becomes
     * visible is already set up.
     */
    private fun setupRecyclerView(){
        setupExamGroupRecyclerView()
        setupExamRecyclerView()
        // An empty exam group id means the exam group list is shown instead of the exams
        viewModel.selectedExamGroupId.observe(viewLifecycleOwner) {
            // setupBackButton observes the same id. Together the two observers keep the back
            // button shown exactly when the exam list is.
            if(it == ""){
                fragmentLayout!!.examRecyclerView.visibility = View.GONE
                fragmentLayout!!.examGroupRecyclerView.visibility = View.VISIBLE
            } else {
                fragmentLayout!!.examRecyclerView.visibility = View.VISIBLE
                fragmentLayout!!.examGroupRecyclerView.visibility = View.GONE
            }
        }
    }

    private fun setupFloatingActionButton() {
        viewModel.studentClass.observe(viewLifecycleOwner) {
            // Tints the button with the classColor of the first entry in the studentClass list; an
            // empty list would throw here.
            fragmentLayout!!.fab.backgroundTintList =
                ColorStateList.valueOf(it[0]!!.classColor)
        }

        // Both lists share one floating button, so scrolling either list hides it.
        fragmentLayout!!.examGroupRecyclerView.hideFabWhenScroll(fragmentLayout!!.fab)
        fragmentLayout!!.examRecyclerView.hideFabWhenScroll(fragmentLayout!!.fab)

        fragmentLayout?.fab?.setOnClickListener {
            // An empty id means the group list is showing, so a new group is created; otherwise a
            // new exam is created in the selected group.
            if(viewModel.selectedExamGroupId.value == ""){
                val examGroup = requireContext().createDefaultExamGroup()
                // The new record is added with default values before its sheet opens, and the
                // sheet then edits that record.
                viewModel.addNewExamGroup(examGroup)
                editExamGroupInformation(examGroup)
            }
            else {
                val exam = requireContext().createDefaultExam(viewModel.selectedExamGroupId.value!!)
                viewModel.addNewExam(exam)
                editExamInformation(exam)
            }
        }
    }

    private fun editExamGroupInformation(examGroup: ExamGroup){
        // The sheet returns the id and the new values; updateExamGroup applies them to the stored
        // group through the lambda.
        EditExamGroupBottomSheet(this, examGroup).editExamGroupInformation { examGroupId, name, info, credits ->
            viewModel.updateExamGroup(examGroupId) {
                it.examGroupName = name
                it.examGroupInformation = info
                it.examGroupCredits = credits
            }
        }
    }

    private fun editExamInformation(exam: Exam){
        // Same flow as for groups, plus the exam date.
        EditExamBottomSheet(this, exam).editExamInformation { examId, name, info, credits, examDate ->
            viewModel.updateExam(examId){
                it.examName = name
                it.examInformation = info
                it.examCredits = credits
                it.examDate = examDate
            }
        }
    }

    override fun onBackPressed() : Boolean {
        // The back button is visible only while a group is selected, so back first returns to the
        // group list. Returning false lets the host handle back.
        return if (fragmentLayout!!.backButton.isVisible) {
            viewModel.selectedExamGroupId.mutation { value = "" }
            true
        }
        else false
    }

    override fun getSearchHint() : String = getString(R.string.activity_student_class_find_categories_exams)

    /**
     * Each call removes the previous observer, so only the latest query is applied. Observing
     * selectedExamGroupId keeps the query on the visible list: at group level it goes to
     * examGroupSearchQuery and examSearchQuery is cleared, and inside a group the reverse happens.
     */
    override fun search(query: String) {
        searchObserver?.let { viewModel.selectedExamGroupId.removeObserver(it) }
        searchObserver = Observer<String> {
            if(it == ""){
                viewModel.examSearchQuery.value = ""
                viewModel.examGroupSearchQuery.value = query
            }
            else{
                viewModel.examSearchQuery.value = query
                viewModel.examGroupSearchQuery.value = ""
            }
        }.also { viewModel.selectedExamGroupId.observe(viewLifecycleOwner, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold views after its view is destroyed.
        fragmentLayout = null
    }
}
