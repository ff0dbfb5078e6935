/*
 * Shows one analysis report for the currently selected student class, styled in that class's
 * color. onCreate reads the class from AnalyzeViewModel to set the theme, title, toolbar color and
 * status bar color. It then asks AppStateManager which report is current and puts the matching
 * fragment, resolved through Koin, into the fragment area with a matching subtitle. The toolbar's
 * up arrow closes the screen.
 */
package com.zendafen.education.student.score.management.scoredent.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.databinding.ActivityAnalyzeBinding
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExamGradeDistributionFragment
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExamGroupScoreDistributionFragment
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExamScoreDistributionFragment
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExamStatisticFragment
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExportAverageScoreFragment
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExportExamGroupScoreFragment
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.StudentAverageScoreFragment
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.StudentScoreDistributionFragment
import com.zendafen.education.student.score.management.scoredent.util.setAppTheme
import org.koin.android.ext.android.get
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * Implementing AndroidScopeComponent lets Koin lookups made from this activity resolve definitions
 * declared in its activity scope.
 */
class AnalyzeActivity : AppCompatActivity(), AndroidScopeComponent {
    /**
     * activityScope() creates the scope on first access and ties it to the activity's lifecycle,
     * so it is closed when the activity is destroyed.
     */
    override val scope: Scope by activityScope()
    /**
     * Assigned in onCreate, and replaceFragment reads it, so any access before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityLayout: ActivityAnalyzeBinding
    /**
     * Created lazily. Its first access is the theme call in onCreate, which reads the class color
     * before the layout is inflated so the inflated views can pick up that theme.
     */
    private val viewModel: AnalyzeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // set theme for this activity
        setAppTheme(viewModel.studentClass.classColor)

        // set up layout for this activity
        this.activityLayout = ActivityAnalyzeBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
            setSupportActionBar(this.toolbar)
        }

        // Together with the android.R.id.home check in onOptionsItemSelected, this makes the
        // toolbar's up arrow close the screen.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Theme, toolbar and status bar all take the same classColor, so they stay matched, and
        // the screen title becomes the class name.
        viewModel.studentClass.apply {
            title = this.className
            activityLayout.toolbar.setBackgroundColor(this.classColor)
            // set theme for status bar
            window.statusBarColor = this.classColor
        }

        // setup fragment area for displaying report
        setupFragmentArea()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handle arrow click here
        if (item.itemId == android.R.id.home) {
            // finish() only schedules the close, so the super call below still runs and its result
            // is returned for the home item too.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every onCreate, including after a configuration change, so any fragment the system
     * restored is replaced again by one obtained from Koin.
     */
    private fun setupFragmentArea() {
        // Fetched on each call rather than kept in a field. For example, when currentReport is
        // EXAM_STATISTICS, ExamStatisticFragment goes into the container with the exam statistic
        // subtitle.
        val appStateManager: AppStateManager = get()
        // Any currentReport value not listed here falls to the empty else branch, which leaves the
        // fragment area empty and the subtitle unset.
        when (appStateManager.currentReport) {
            AppStateManager.ReportType.STUDENT_AVERAGE_SCORE -> {
                replaceFragment(get<StudentAverageScoreFragment>())
                supportActionBar?.setSubtitle(R.string.fragment_student_average_score_label)
            }
            AppStateManager.ReportType.STUDENT_SCORE_DISTRIBUTION -> {
                replaceFragment(get<StudentScoreDistributionFragment>())
                supportActionBar?.setSubtitle(R.string.fragment_student_score_distribution_label)
            }
            AppStateManager.ReportType.EXAM_STATISTICS -> {
                replaceFragment(get<ExamStatisticFragment>())
                supportActionBar?.setSubtitle(R.string.fragment_exam_statistic_label)
            }
            AppStateManager.ReportType.EXAM_SCORE_DISTRIBUTION -> {
                replaceFragment(get<ExamScoreDistributionFragment>())
                supportActionBar?.setSubtitle(R.string.fragment_exam_score_distribution_label)
            }
            AppStateManager.ReportType.EXAM_GROUP_GRADE_DISTRIBUTION -> {
                replaceFragment(get<ExamGroupScoreDistributionFragment>())
                supportActionBar?.setSubtitle(R.string.fragment_exam_group_score_distribution)
            }
            AppStateManager.ReportType.EXAM_GRADE_DISTRIBUTION -> {
                replaceFragment(get<ExamGradeDistributionFragment>())
                supportActionBar?.setSubtitle(R.string.fragment_grade_distribution)
            }
            AppStateManager.ReportType.EXPORT_EXAM_GROUP_SCORE -> {
                replaceFragment(get<ExportExamGroupScoreFragment>())
                supportActionBar?.setSubtitle(R.string.fragment_export_exam_group_score)
            }
            AppStateManager.ReportType.EXPORT_AVERAGE_SCORE -> {
                replaceFragment(get<ExportAverageScoreFragment>())
                supportActionBar?.setSubtitle(R.string.fragment_export_average_score)
            }
            else -> {
                // Nothing
            }
        }
    }

    /**
     * replace removes whatever fragment is in fragmentArea before adding the given one. commit is
     * asynchronous, so the fragment is attached after onCreate returns.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(this.activityLayout.fragmentArea.id, fragment)
            .commit()
    }
}
