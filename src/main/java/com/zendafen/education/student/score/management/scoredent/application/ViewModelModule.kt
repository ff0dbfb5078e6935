/*
 * Registers a Koin factory for each view model used by the activities and fragments, so those
 * components get them from Koin instead of constructing them. Each lambda runs only when a view
 * model is first requested for its owner. Inside it, get() fills each constructor parameter from
 * the Koin graph by the parameter's declared type. The definitions take effect only once this
 * module is loaded into Koin at startup. A parameter type with no definition makes resolution fail
 * when that view model is requested, not when the module loads.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.activity.AnalyzeViewModel
import com.zendafen.education.student.score.management.scoredent.activity.ExamInfoViewModel
import com.zendafen.education.student.score.management.scoredent.activity.GpaSystemViewModel
import com.zendafen.education.student.score.management.scoredent.activity.MainViewModel
import com.zendafen.education.student.score.management.scoredent.activity.ScoreInfoViewModel
import com.zendafen.education.student.score.management.scoredent.activity.SettingsViewModel
import com.zendafen.education.student.score.management.scoredent.activity.StudentClassViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExamGradeDistributionViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExamGroupGradeDistributionViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExamScoreDistributionViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExamStatisticViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExportAverageScoreViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExportExamGroupScoreViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.StudentAverageScoreViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.StudentScoreDistributionViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.examinfo.ExamFilesFragmentViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.examinfo.ExamInfoFragmentViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.scoreinfo.ScoreFilesFragmentViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.scoreinfo.ScoreInfoFragmentViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.studentclass.ExamFragmentViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.studentclass.ScoreFragmentViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.studentclass.StudentFragmentViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Declaring entries with viewModel rather than factory or single ties each instance to the
 * requesting owner's ViewModelStore. The instance then survives configuration changes and is
 * cleared together with that owner.
 */
internal val viewModel: Module = module {

    // The type argument is the key callers resolve by, so it has to match the type they request,
    // not merely a supertype.
    viewModel<MainViewModel> { MainViewModel(get()) }

    viewModel<StudentClassViewModel> { StudentClassViewModel(get()) }

    // androidApplication() passes the Application that Koin was started with, and it throws if
    // Koin was started without an Android context. An Application reference outlives every
    // Activity, so a retained view model holding it does not keep a screen alive.
    viewModel<ExamFragmentViewModel> { ExamFragmentViewModel(get(), androidApplication()) }

    viewModel<ScoreFragmentViewModel> { ScoreFragmentViewModel(get(), androidApplication()) }

    viewModel<StudentFragmentViewModel> { StudentFragmentViewModel(get()) }

    // Argument order follows each constructor.
    viewModel<AnalyzeViewModel> { AnalyzeViewModel(get()) }

    viewModel<StudentAverageScoreViewModel> { StudentAverageScoreViewModel(get(), androidApplication()) }

    viewModel<StudentScoreDistributionViewModel> { StudentScoreDistributionViewModel(get(), androidApplication()) }

    viewModel<ExamStatisticViewModel> { ExamStatisticViewModel(get()) }

    viewModel<ExamScoreDistributionViewModel> { ExamScoreDistributionViewModel(get()) }

    viewModel<ExamGroupGradeDistributionViewModel> { ExamGroupGradeDistributionViewModel(get()) }

    viewModel<ExamGradeDistributionViewModel> { ExamGradeDistributionViewModel(get()) }

    viewModel<ExportAverageScoreViewModel> { ExportAverageScoreViewModel(get(), androidApplication()) }

    viewModel<ExportExamGroupScoreViewModel> { ExportExamGroupScoreViewModel(get(), androidApplication()) }

    viewModel<GpaSystemViewModel> { GpaSystemViewModel(get()) }

    viewModel<SettingsViewModel> { SettingsViewModel(get()) }

    viewModel<ScoreInfoViewModel> { ScoreInfoViewModel(get()) }

    // The two get() calls are resolved independently, each by the type of its own constructor
    // position. If both parameters share a type, they resolve through the same definition.
    viewModel<ScoreInfoFragmentViewModel> { ScoreInfoFragmentViewModel(get(), get()) }

    viewModel<ScoreFilesFragmentViewModel> { ScoreFilesFragmentViewModel(get()) }

    viewModel<ExamInfoViewModel> { ExamInfoViewModel(get()) }

    viewModel<ExamInfoFragmentViewModel> { ExamInfoFragmentViewModel(get(), get()) }

    // A new view model needs its own entry in this block; a class left out fails at the moment an
    // activity or fragment asks Koin for it.
    viewModel<ExamFilesFragmentViewModel> { ExamFilesFragmentViewModel(get()) }
}
