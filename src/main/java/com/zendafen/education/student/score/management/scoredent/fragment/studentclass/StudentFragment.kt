/*
 * Shows the students of one class as a three-column grid and lets the user add, inspect, re-image,
 * edit or delete them. Each emission of the view model's studentList is wrapped in StudentItem
 * objects and diffed into the adapter. Tapping a student opens a bottom-sheet menu whose four
 * entries lead to the about sheet, the file picker, the edit sheet or deletion. The image picker
 * cannot carry the student through its result, so the student's id is parked in the view model's
 * currentStudentId before launch and read back in the result callback. Search only writes the
 * query into the view model.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.studentclass

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItems
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.activity.SearchableFragment
import com.zendafen.education.student.score.management.scoredent.appdata.database.Student
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.bottomsheet.AboutStudentBottomSheet
import com.zendafen.education.student.score.management.scoredent.bottomsheet.EditStudentBottomSheet
import com.zendafen.education.student.score.management.scoredent.databinding.FragmentStudentBinding
import com.zendafen.education.student.score.management.scoredent.databinding.RvItemStudentBinding
import com.zendafen.education.student.score.management.scoredent.util.createDefaultStudent
import com.zendafen.education.student.score.management.scoredent.util.hideFabWhenScroll
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.jaiselrahman.filepicker.activity.FilePickerActivity
import com.jaiselrahman.filepicker.config.Configurations
import com.jaiselrahman.filepicker.model.MediaFile
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.UUID

class StudentFragment : Fragment(), SearchableFragment {

    /**
     * Exists only between onCreateView and onDestroyView; every !! on it assumes the view is
     * alive.
     */
    private var studentLayout: FragmentStudentBinding? = null
    private val viewModel by viewModel<StudentFragmentViewModel>()
    /**
     * Registered as a field so it exists before the fragment starts; the result is applied to
     * whichever student currentStudentId names at that moment.
     */
    private val chooseStudentImageActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A RESULT_OK result is assumed to carry data, so a missing intent throws here.
            val files = result.data!!.getParcelableArrayListExtra<MediaFile>(FilePickerActivity.MEDIA_FILES)
            files?.let { listFiles ->
                if (listFiles.isNotEmpty()) {
                    // Only the first picked file is used, which matches the single-choice picker
                    // configuration.
                    viewModel.updateStudent(viewModel.currentStudentId) { student ->
                        student.studentImageUri = listFiles[0]?.uri.toString()
                        student.studentImageMimeType = listFiles[0].mimeType
                    }
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        studentLayout = FragmentStudentBinding.inflate(inflater, container, false)
        return studentLayout?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFloatingActionButton()
        setupStudentRecyclerView()
    }

    /**
     * Setup FloatingActionButton color and action for create new Student.
     */
    private fun setupFloatingActionButton() {
        // The fab takes the color of the first entry in studentClass, so that list must be
        // non-empty whenever it emits.
        viewModel.studentClass.observe(viewLifecycleOwner) { studentClass ->
            studentLayout!!.fab.backgroundTintList = ColorStateList.valueOf(studentClass[0]!!.classColor)
        }
        studentLayout!!.recyclerView.hideFabWhenScroll(studentLayout!!.fab)
        studentLayout!!.fab.setOnClickListener {
            // The default student is stored before the edit sheet opens, so it stays in the class
            // whatever the sheet does.
            val student = requireContext().createDefaultStudent()
            viewModel.addNewStudent(student)
            editStudentInformation(student)
        }
    }

    /**
     * Information about [student] will be edit with [EditStudentBottomSheet]
     */
    private fun editStudentInformation(student: Student) {
        // The sheet reports the id and new values; the change is applied through updateStudent on
        // the stored record, not on the local student object.
        EditStudentBottomSheet(this, student).editStudentInformation { studentId, newStudentName, newStudentInformation, newStudentBirthday ->
            viewModel.updateStudent(studentId) { student ->
                student.studentName = newStudentName
                student.studentInformation = newStudentInformation
                student.studentBirthday = newStudentBirthday
            }
        }
    }

    /**
     * Setup RecyclerView to show list of student in [StudentClass].
     */
    private fun setupStudentRecyclerView() {
        val studentItemAdapter = ItemAdapter<StudentItem>()
        val fastAdapter = FastAdapter.with(studentItemAdapter)
        studentLayout!!.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = fastAdapter
            // Because StudentItem.equals is always false, every update counts each kept item as
            // changed; a zero change duration stops those rebinds from crossfading.
            itemAnimator?.changeDuration = 0L
        }

        fastAdapter.onClickListener = { _: View?, _: IAdapter<StudentItem>, item: StudentItem, _ ->
            val student = item.student
            val studentMenuOption = listOf(getString(R.string.activity_about_student_option),
                getString(R.string.activity_change_student_image_option),
                getString(R.string.activity_edit_student_infomation_option),
                getString(R.string.activity_delete_student_option))
            MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                title(text = student.studentName)
                // The index follows the order of studentMenuOption, so reordering that list
                // changes which action each entry runs.
                listItems(items = studentMenuOption) { _, index, _ ->
                    when (index) {
                        0 -> {
                            AboutStudentBottomSheet(this@StudentFragment, student).showStudentInfo()
                        }
                        1 -> {
                            setupFilePickerActivity(student)
                        }
                        2 -> {
                            editStudentInformation(student)
                        }
                        3 -> {
                            // Deletion is refused when this is the class's only student, so the
                            // class is never left empty; a search's shorter list does not count.
                            if (viewModel.studentClass.value!![0]!!.studentList.size > 1) {
                                viewModel.deleteStudent(student.id)
                            } else {
                                Snackbar.make(studentLayout!!.root, getString(R.string.fragment_delete_student_error), Snackbar.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
            false
        }

        // The list is rebuilt on each emission; set matches old and new items by identifier and
        // rebinds them.
        viewModel.studentList.observe(viewLifecycleOwner) { students ->
            val studentItems = students.map { StudentItem(this, it) }
            FastAdapterDiffUtil.set(studentItemAdapter, studentItems)
        }
    }

    /**
     * The picker is limited to images, allows camera capture, allows one choice and skips
     * zero-size files.
     */
    private fun setupFilePickerActivity(student: Student) {
        val intent = Intent(context, FilePickerActivity::class.java)
        intent.putExtra(
            FilePickerActivity.CONFIGS, Configurations.Builder()
                .setCheckPermission(true)
                .setShowImages(true)
                .enableImageCapture(true)
                .setShowVideos(false)
                .setSingleChoiceMode(true)
                .setSkipZeroSizeFiles(true)
                .build()
        )
        // Must be set before launch because the result callback reads it.
        viewModel.currentStudentId = student.id
        chooseStudentImageActivityLauncher.launch(intent)
    }

    override fun getSearchHint(): String = getString(R.string.activity_student_class_find_students)

    override fun search(query: String) {
        // The grid changes only through the studentList observer.
        viewModel.studentSearchQuery.value = query
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped because the fragment can outlive its view.
        studentLayout = null
    }

    /**
     * Student Item in RecyclerView.
     */
    class StudentItem(private val fragment: Fragment, val student: Student): AbstractBindingItem<RvItemStudentBinding>() {

        override val type: Int = R.id.rv_student

        /**
         * student.id must be a UUID string or fromString throws; only its upper 64 bits are kept,
         * e.g. 123e4567-e89b-12d3-a456-426614174000 gives 0x123e4567e89b12d3, so ids sharing those
         * bits collide.
         */
        override var identifier: Long = UUID.fromString(student.id).mostSignificantBits

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RvItemStudentBinding =
            RvItemStudentBinding.inflate(inflater, parent, false)

        override fun bindView(binding: RvItemStudentBinding, payloads: List<Any>) {
            // The default student image shows while loading and again if the stored uri fails to
            // load.
            Glide.with(fragment)
                .load(Uri.parse(student.studentImageUri))
                .placeholder(R.drawable.image_student)
                .error(R.drawable.image_student)
                .into(binding.studentImage)
            binding.studentName.text = student.studentName
        }

        /**
         * Never equal, so the diff always rebinds and edited names or images appear; hashCode is
         * just a constant.
         */
        override fun equals(other: Any?): Boolean = false

        override fun hashCode(): Int = R.id.rv_student
    }
}
