/*
 * Lists the files attached to an exam and lets the user add, open, edit or delete them. The
 * floating button launches an external file picker; its result becomes a database File, which goes
 * to the view model's addFile and then straight into the edit bottom sheet. The list is fed by the
 * view model's fileList LiveData, and each emission is diffed into a FastAdapter. The view binding
 * exists only between onCreateView and onDestroyView, so the setup methods must run after
 * onCreateView.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.examinfo

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.database.File
import com.zendafen.education.student.score.management.scoredent.bottomsheet.EditFileBottomSheet
import com.zendafen.education.student.score.management.scoredent.databinding.FragmentExamFilesBinding
import com.zendafen.education.student.score.management.scoredent.databinding.RvItemFileBinding
import com.zendafen.education.student.score.management.scoredent.shareditem.FileItem
import com.zendafen.education.student.score.management.scoredent.util.onChildViewClickListener
import com.google.android.material.snackbar.Snackbar
import com.jaiselrahman.filepicker.activity.FilePickerActivity
import com.jaiselrahman.filepicker.config.Configurations
import com.jaiselrahman.filepicker.model.MediaFile
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExamFilesFragment : Fragment() {

    /**
     * Null outside the view's lifetime; the !! uses in the setup methods and click handlers assume
     * the view still exists when they run.
     */
    private var fragmentLayout: FragmentExamFilesBinding? = null
    private val viewModel by viewModel<ExamFilesFragmentViewModel>()
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created; registering later, such as from the click listener, would
     * throw.
     */
    private val chooseFileActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The picker returns its selection under MEDIA_FILES. A RESULT_OK without data would
            // fail here.
            result.data!!.getParcelableArrayListExtra<MediaFile>(FilePickerActivity.MEDIA_FILES)?.also { files ->
                if (files.isNotEmpty()) {
                    // The picker is configured for single choice, so only the first entry is used.
                    val mediaFile = files[0]
                    val databaseFile = File().apply {
                        fileName = mediaFile.name
                        // The mime type seeds both fields: fileInformation is the user-editable
                        // description, while mimeType is kept for the ACTION_VIEW intent when the
                        // file is opened.
                        fileInformation = mediaFile.mimeType
                        uri = mediaFile.uri.toString()
                        mimeType = mediaFile.mimeType
                    }
                    // The edit sheet opens right after addFile on the same object, and its save
                    // callback calls updateFile with that object's id.
                    viewModel.addFile(databaseFile).also {
                        editFileInformation(databaseFile)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = FragmentExamFilesBinding.inflate(inflater, container, false)
        fragmentLayout = layout
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFloatingActionButton()
        setupFileRecyclerView()
    }

    private fun setupFloatingActionButton() {
        fragmentLayout!!.fab.also { fab ->
            fab.backgroundTintList = ColorStateList.valueOf(viewModel.studentClass[0]!!.classColor)
            fab.setOnClickListener {
                val intent = Intent(requireContext(), FilePickerActivity::class.java)
                // Besides single choice, the picker checks its own permissions, allows capturing a
                // new image and hides zero-size files.
                intent.putExtra(
                    FilePickerActivity.CONFIGS, Configurations.Builder().setCheckPermission(true)
                        .setShowImages(true).setShowAudios(true).setShowVideos(true)
                        .setShowFiles(true).enableImageCapture(true).setSingleChoiceMode(true)
                        .setSkipZeroSizeFiles(true).build()
                )
                chooseFileActivityLauncher.launch(intent)
            }
        }
    }

    private fun setupFileRecyclerView() {
        val itemAdapter = ItemAdapter<FileItem>()
        val fastAdapter = FastAdapter.with(itemAdapter)
        fragmentLayout!!.filesRecyclerView.also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = fastAdapter
            // A zero change duration makes rows that are updated in place redraw without the
            // cross-fade animation.
            recyclerView.itemAnimator?.changeDuration = 0
        }
        fastAdapter.onClickListener = { _, _, item, _ ->
            val uri = Uri.parse(item.file.uri)
            val type = item.file.mimeType
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                setDataAndType(uri, type)
            }
            try {
                // If no installed app handles this uri and mime type, startActivity throws
                // ActivityNotFoundException, which is shown as a short snackbar.
                requireContext().startActivity(intent)
            } catch (error: ActivityNotFoundException) {
                Snackbar.make(
                    fragmentLayout!!.root, getString(R.string.activity_open_file_error),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            false
        }
        fastAdapter.onChildViewClickListener({ view ->
            RvItemFileBinding.bind(view).moreButton
        }) { view, _, _, item ->
            val popup = PopupMenu(requireContext(), view)
            popup.menu.apply {
                // The item ids 1 and 2 are matched in the menu listener below, so the two places
                // must change together.
                add(Menu.NONE, 1, Menu.NONE, getString(R.string.fragment_edit_file_info_option))
                add(Menu.NONE, 2, Menu.NONE, getString(R.string.fragment_delete_file_option))
            }
            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    1 -> {
                        editFileInformation(item.file)
                    }
                    2 -> {
                        viewModel.deleteFile(item.file.id)
                    }
                    else -> Unit
                }
                // The click is reported as handled for every item id, including unknown ones.
                true
            }
            popup.show()
        }

        viewModel.fileList.observe(viewLifecycleOwner) {
            // Each emission wraps every File in a new FileItem, and FastAdapterDiffUtil.set
            // compares that list with the current items so that only changed rows are updated.
            FastAdapterDiffUtil.set(itemAdapter, it.map { file -> FileItem(file) })
        }
    }

    /**
     * On save, the sheet passes back the new name and description, and updateFile applies them
     * through a lambda to the stored file with the same id.
     */
    private fun editFileInformation(file: File) {
        EditFileBottomSheet(file, requireActivity()).editFileInformation { fileName, fileInformation ->
            viewModel.updateFile(file.id) {
                it.fileName = fileName
                it.fileInformation = fileInformation
            }
        }
    }

    override fun onDestroyView() {
        // Drops the binding before the superclass call so the fragment does not keep the destroyed
        // view hierarchy alive.
        fragmentLayout = null
        super.onDestroyView()
    }
}
