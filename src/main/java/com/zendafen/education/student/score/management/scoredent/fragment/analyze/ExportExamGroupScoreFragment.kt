/*
 * Lets the user pick an exam group and a destination CSV document, then calls the view model's
 * exportCsvFile. Choices are stored on the view model as exportExamGroupId and fileUri, and their
 * display names go into LiveData that the observers copy into text views. The export button's
 * enabled state is observed from the view model as well. The binding is created in onCreateView
 * and must exist before onViewCreated attaches listeners, because every access unwraps it with !!.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.analyze

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.databinding.FragmentExportExamGroupScoreBinding
import com.zendafen.education.student.score.management.scoredent.dialog.ChooseExamGroupDialog
import com.zendafen.education.student.score.management.scoredent.util.mutation
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExportExamGroupScoreFragment: Fragment() {
    private val viewModel: ExportExamGroupScoreViewModel by viewModel()

    private var fragmentLayout: FragmentExportExamGroupScoreBinding? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches the started state.
     */
    private val exportCsvActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            // Only a RESULT_OK result is handled, so cancelling the picker keeps the previous URI
            // and file name.
            viewModel.fileUri = result.data!!.data
            viewModel.fileName.mutation {
                value = getFileName(viewModel.fileUri!!)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentLayout = FragmentExportExamGroupScoreBinding.inflate(inflater, container, false)
        return fragmentLayout!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        setupExamGroupSelectionDialog()
        setupFileSelectionDialog()
        setupExportButton()
    }

    private fun observeLiveData() {
        // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        viewModel.examGroupName.observe(viewLifecycleOwner) { examGroupName ->
            fragmentLayout!!.examGroupTextView.text = examGroupName
        }
        viewModel.fileName.observe(viewLifecycleOwner) { fileName ->
            fragmentLayout!!.fileNameTextView.text = fileName
        }
        viewModel.isExportButtonEnable.observe(viewLifecycleOwner) { status ->
            fragmentLayout!!.exportButton.isEnabled = status
        }
    }

    private fun setupExamGroupSelectionDialog() {
        fragmentLayout!!.examGroupChooseButton.setOnClickListener {
            // Choosing a group stores its id for the export and its name for display; the list
            // comes from the view model's studentClass.
            ChooseExamGroupDialog(requireContext(), viewModel.studentClass.examGroupList)
                .showSingleChoiceDialog { examGroup ->
                    viewModel.exportExamGroupId = examGroup.id
                    viewModel.examGroupName.mutation { value = examGroup.examGroupName }
                }
        }
    }

    private fun setupFileSelectionDialog() {
        fragmentLayout!!.fileNameChooseButton.setOnClickListener {
            // Suggested name only: a class named "3A" proposes "3A.csv", and the user may rename
            // it in the system picker.
            val fileName = viewModel.studentClass.className + ".csv"

            // - Filter to only show results that has the data of an opened document
            // - Filter by file type to have only .csv files
            // - Create new file at the chosen location by setting name of the file
            val intent= Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "text/csv"
                putExtra(Intent.EXTRA_TITLE, fileName)
            }
            exportCsvActivityLauncher.launch(intent)
        }
    }

    private fun getFileName(uri: Uri): String {
        // The fallback stays when the query yields no cursor or an empty one.
        var result = "Unknown"
        activity?.contentResolver?.query(uri, null, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
        }
        return result
    }

    private fun setupExportButton() {
        fragmentLayout!!.exportButton.setOnClickListener {
            lifecycleScope.launch {
                // The snackbar appears only after this suspend call returns, and LENGTH_INDEFINITE
                // keeps it visible until it is dismissed.
                viewModel.exportCsvFile()
                Snackbar.make(fragmentLayout!!.root, getString(R.string.snackbar_export_success_message), Snackbar.LENGTH_INDEFINITE).show()
            }
        }
    }

}
