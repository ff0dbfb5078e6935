/*
 * Shows a student's attached files in a list and lets the user pick a new file, open a file in
 * another app, or edit and delete it from a popup menu. The view model owns the file list and
 * every change to it. The fragment observes the view model's fileList and diffs each emission into
 * a FastAdapter, so adds, edits and deletes reach the screen only through that observer. Picking a
 * file adds it and then opens the edit sheet for it straight away. The view binding lives from
 * onCreateView to onDestroyView, and both setup steps dereference it.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.scoreinfo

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

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.database.File
import com.zendafen.education.student.score.management.scoredent.bottomsheet.EditFileBottomSheet
import com.zendafen.education.student.score.management.scoredent.databinding.FragmentScoreFilesBinding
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

class ScoreFilesFragment : Fragment() {
  private var fragmentLayout: FragmentScoreFilesBinding? = null
  private val viewModel by viewModel<ScoreFilesFragmentViewModel>()
  /**
   * Registered as a field initializer so the launcher exists before the fragment is created, which
   * the Activity Result API requires.
   */
  private val chooseFileActivityLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      if (it.resultCode == Activity.RESULT_OK) {
        val data = it.data!!
        val media =
          data.getParcelableArrayListExtra<MediaFile>(FilePickerActivity.MEDIA_FILES)
        // A cancelled pick or an empty result adds nothing. Only the first entry is used, matching
        // the picker's single-choice mode.
        if (media.isNullOrEmpty())
          return@registerForActivityResult
        val fileToAdd = media.first()
        val file = File()
        file.fileName = fileToAdd.name
        // The description starts out as the MIME type until the user replaces it in the edit
        // sheet.
        file.fileInformation = fileToAdd.mimeType
        file.uri = fileToAdd.uri.toString()
        file.mimeType = fileToAdd.mimeType
        viewModel.addFile(file)
        // Opens the edit sheet on the same File instance right after adding it, so the user can
        // name and describe the new file.
        editFileInformation(file)
      }
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    fragmentLayout = FragmentScoreFilesBinding.inflate(inflater, container, false)
    return fragmentLayout!!.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupFloatingActionButton()
    setupFileRecyclerView()
  }

  private fun setupFloatingActionButton() {
    val fab = fragmentLayout!!.fab
    // The button is tinted with the colour of the first entry in the view model's studentClass.
    val classColor = viewModel.studentClass[0]!!.classColor
    fab.backgroundTintList = ColorStateList.valueOf(classColor)
    fragmentLayout!!.fab.setOnClickListener {
      val intent = Intent(requireContext(), FilePickerActivity::class.java)
      intent.putExtra(
        FilePickerActivity.CONFIGS,
        Configurations.Builder()
          .setCheckPermission(true)
          .setShowImages(true)
          .setShowAudios(true)
          .setShowVideos(true)
          .setShowFiles(true)
          .enableImageCapture(true)
          .setSingleChoiceMode(true)
          .setSkipZeroSizeFiles(true)
          .build()
      )
      chooseFileActivityLauncher.launch(intent)
    }
  }

  private fun setupFileRecyclerView() {
    val filesItemAdapter = ItemAdapter<FileItem>()
    val filesFastAdapter = FastAdapter.with(filesItemAdapter)
    val filesRecyclerView = fragmentLayout!!.filesRecyclerView

    filesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    filesRecyclerView.adapter = filesFastAdapter
    // A zero change duration stops the default cross-fade when the diff rebinds an edited row.
    filesRecyclerView.itemAnimator?.changeDuration = 0
    // Opens the file with ACTION_VIEW using its stored URI and MIME type. If no app can handle it,
    // a snackbar is shown instead. Returning false leaves the click unconsumed.
    filesFastAdapter.onClickListener = { _, _, item, _ ->
      val uri = Uri.parse(item.file.uri)
      val mimeType = item.file.mimeType
      val fileOpenIntent = Intent(Intent.ACTION_VIEW)

      fileOpenIntent.setDataAndType(uri, mimeType)
      try {
        requireContext().startActivity(fileOpenIntent)
      } catch (_: ActivityNotFoundException) {
        Snackbar.make(
          fragmentLayout!!.root,
          getString(R.string.activity_open_file_error),
          Snackbar.LENGTH_SHORT
        ).show()
      }

      false
    }
    filesFastAdapter.onChildViewClickListener({ RvItemFileBinding.bind(it).moreButton }) { v, _, _, item ->
      val menu = PopupMenu(requireContext(), v)
      // The ids 1 and 2 are matched in the menu listener below, so changing one side means
      // changing the other.
      menu.menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.fragment_edit_file_info_option))
      menu.menu.add(Menu.NONE, 2, Menu.NONE, getString(R.string.fragment_delete_file_option))
      menu.setOnMenuItemClickListener {
        when (it.itemId) {
          1 -> editFileInformation(item.file)
          // Deletes by id only. The row disappears when the observer receives the shortened list.
          2 -> viewModel.deleteFile(item.file.id)
        }
        return@setOnMenuItemClickListener true
      }
      menu.show()
    }
    // Tied to viewLifecycleOwner, so updates stop once the view and its binding are released. Each
    // list is wrapped in FileItems, and FastAdapterDiffUtil applies only the differences.
    viewModel.fileList.observe(viewLifecycleOwner) { fileList ->
      val fileAdapterList = fileList.map { FileItem(it) }
      FastAdapterDiffUtil.set(filesItemAdapter, fileAdapterList)
    }
  }

  /**
   * The sheet returns the new name and description. These are written through updateFile by the
   * file's id rather than directly to the passed object.
   */
  private fun editFileInformation(file: File) {
    EditFileBottomSheet(file, requireActivity()).editFileInformation { fileName, fileInfo ->
      viewModel.updateFile(file.id) {
        it.fileName = fileName
        it.fileInformation = fileInfo
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The binding is released with the view, so it must not be used after this call.
    fragmentLayout = null
  }
}
