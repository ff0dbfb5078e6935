/*
 * Shows the analysis menu of a student class. Help buttons open bottom-sheet dialogs with help
 * text rendered from Markdown. Each report or export card stores its ReportType in the shared
 * AppStateManager and then starts AnalyzeActivity with an Intent that has no extras. The view
 * binding lives only between onCreateView and onDestroyView. All setup runs from onViewCreated,
 * where the !! accesses are non-null.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.studentclass

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.activity.AnalyzeActivity
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.databinding.FragmentAnalyzeBinding
import com.zendafen.education.student.score.management.scoredent.util.dpToPixel
import io.noties.markwon.Markwon
import org.koin.android.ext.android.get

class AnalyzeFragment: Fragment() {

    /**
     * Non-null only while the view exists. It is set in onCreateView and cleared in onDestroyView.
     */
    private var fragmentLayout: FragmentAnalyzeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentLayout = FragmentAnalyzeBinding.inflate(inflater, container, false)
        return fragmentLayout!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each setup call only attaches click listeners, so the order of these four calls does not
        // matter.
        setupHelpButton()
        setupStudentReportCardView()
        setupExamReportCardView()
        setupExportCardView()
    }

    private fun setupHelpButton() {
        fragmentLayout!!.helpButton1.setOnClickListener {
            displayHelpMessage(R.string.bts_student_analyze_help_message)
        }

        fragmentLayout!!.helpButton2.setOnClickListener {
            displayHelpMessage(R.string.bts_exam_analyze_help_message)
        }

        fragmentLayout!!.helpButton3.setOnClickListener {
            displayHelpMessage(R.string.bts_export_analyze_help_message)
        }
    }

    /**
     * A new TextView is built on each call, so each dialog gets its own view to hold as its custom
     * view.
     */
    private fun displayHelpMessage(helpMessageId: Int) {
        // Markdown support
        val textView = TextView(requireContext())
        // 8 dp on all four sides, converted to pixels for setPadding.
        val padding = dpToPixel(requireContext(), 8)
        textView.setPadding(padding, padding, padding, padding)
        // Markwon renders the string resource's Markdown into styled text on the TextView, so help
        // resources can use Markdown syntax.
        val markwon = Markwon.create(requireContext())
        markwon.setMarkdown(textView, getString(helpMessageId))
        
        // The bottom sheet is laid out with MATCH_PARENT. The title, the Markdown view and an OK
        // button are its only contents.
        MaterialDialog(requireContext(), BottomSheet(LayoutMode.MATCH_PARENT)).show {
            
            title(R.string.bts_help_title)
            customView(view = textView)
            positiveButton(R.string.all_ok_button)
        }
    }

    private fun setupExamReportCardView() {
        fragmentLayout!!.examStatistic.setOnClickListener {
            startAnalyzeActivity(AppStateManager.ReportType.EXAM_STATISTICS)
        }

        fragmentLayout!!.examScoreDistribution.setOnClickListener {
            startAnalyzeActivity(AppStateManager.ReportType.EXAM_SCORE_DISTRIBUTION)
        }

        fragmentLayout!!.examGroupGradeDistribution.setOnClickListener {
            startAnalyzeActivity(AppStateManager.ReportType.EXAM_GROUP_GRADE_DISTRIBUTION)
        }

        fragmentLayout!!.gradeDistribution.setOnClickListener {
            startAnalyzeActivity(AppStateManager.ReportType.EXAM_GRADE_DISTRIBUTION)
        }
    }

    private fun setupStudentReportCardView() {
        fragmentLayout!!.studentScoreDistribution.setOnClickListener {
            startAnalyzeActivity(AppStateManager.ReportType.STUDENT_SCORE_DISTRIBUTION)
        }
    }

    private fun setupExportCardView() {
        fragmentLayout!!.exportExamGroupScore.setOnClickListener {
            startAnalyzeActivity(AppStateManager.ReportType.EXPORT_EXAM_GROUP_SCORE)
        }

        fragmentLayout!!.exportAverageScore.setOnClickListener {
            startAnalyzeActivity(AppStateManager.ReportType.EXPORT_AVERAGE_SCORE)
        }
    }


    /**
     * The report choice reaches AnalyzeActivity only through the AppStateManager instance obtained
     * from Koin. It must therefore be stored before startActivity, and a later tap overwrites it.
     */
    private fun startAnalyzeActivity(reportType: AppStateManager.ReportType) {
        val appStateManager = get<AppStateManager>()
        appStateManager.currentReport = reportType

        val intent = Intent(activity, AnalyzeActivity::class.java)
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy when the view is destroyed, while the
        // fragment itself may stay alive, for example on the back stack.
        fragmentLayout = null
    }
}
