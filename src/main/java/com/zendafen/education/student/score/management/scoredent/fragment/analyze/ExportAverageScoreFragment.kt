/*
 * Exports a class's average scores to a CSV file in two steps: pick a destination with the system
 * document-creation picker, then press export. The picker callback stores the chosen Uri and
 * display name in the view model and enables the export button, and LiveData observers copy those
 * values into the views. Export runs in the lifecycle coroutine scope and ends with a snackbar.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.analyze

import android.app.Activity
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
import com.zendafen.education.student.score.management.scoredent.databinding.FragmentExportAverageScoreBinding
import com.zendafen.education.student.score.management.scoredent.util.mutation
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExportAverageScoreFragment : Fragment() {

    private var fragmentLayout: FragmentExportAverageScoreBinding? = null
    private val viewModel: ExportAverageScoreViewModel by viewModel<ExportAverageScoreViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentLayout = FragmentExportAverageScoreBinding.inflate(inflater, container, false)
        // The binding lives in a nullable field that every later helper reads with !!, so those
        // helpers rely on this method having already set it.
        return fragmentLayout!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeLiveData()

        setupFileNameChooseButton()

        setupExportButton()
    }

    private fun observeLiveData() {

        viewModel.fileName.observe(viewLifecycleOwner) {
            fragmentLayout!!.fileNameTextView.text = it
        }

        viewModel.isExportButtonEnable.observe(viewLifecycleOwner) {
            fragmentLayout!!.exportButton.isEnabled = it
        }

    }

    private fun setupFileNameChooseButton() {
        fragmentLayout!!.fileNameChooseButton.setOnClickListener {

            // For a class named 7A the picker suggests 7A_average.csv, though the user can still
            // rename it there.
            val csvFileDefaultName = "${viewModel.studentClass.className}_average.csv"

            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "text/csv"
                putExtra(Intent.EXTRA_TITLE, csvFileDefaultName)
            }

            exportCsvActivityLauncher.launch(intent)
        }
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, which the
     * Activity Result API requires; a cancelled picker leaves the previous Uri, name and button
     * state as they were.
     */
    private val exportCsvActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.fileUri = result.data!!.data
            viewModel.fileName.mutation {
                value = getFileName(viewModel.fileUri!!)
            }
            viewModel.isExportButtonEnable.mutation {
                value = true
            }
        }
    }

    /**
     * Returns Unknown when the fragment has no activity, the query gives no cursor, or the cursor
     * has no rows.
     */
    private fun getFileName(uri: Uri): String {
        var result: String = "Unknown"

        val cursor = activity?.contentResolver?.query(uri, null, null, null, null, null)

        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                result = it.getString(columnIndex)
            }
        }

        return result
    }

    private fun setupExportButton() {
        fragmentLayout!!.exportButton.setOnClickListener {

            lifecycleScope.launch {
                // The success snackbar appears only once exportCsvFile returns without throwing,
                // and it stays until dismissed because it is indefinite.
                viewModel.exportCsvFile()

                Snackbar.make(fragmentLayout!!.root, getString(R.string.snackbar_export_success_message), Snackbar.LENGTH_INDEFINITE)
                    .show()

            }

        }
    }

}
