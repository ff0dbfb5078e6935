/*
 * Registers the app's fragments with Koin, grouped by the activity scope that may resolve them.
 * Fragments for StudentClassActivity, ScoreInfoActivity and ExamInfoActivity are factories, so
 * every lookup builds a new instance. The AnalyzeActivity fragments are scoped, so each is built
 * once per activity scope and reused until that scope closes. SettingsFragment sits outside any
 * activity scope.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.activity.AnalyzeActivity
import com.zendafen.education.student.score.management.scoredent.activity.ExamInfoActivity
import com.zendafen.education.student.score.management.scoredent.activity.ScoreInfoActivity
import com.zendafen.education.student.score.management.scoredent.activity.SettingsFragment
import com.zendafen.education.student.score.management.scoredent.activity.StudentClassActivity
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExamGradeDistributionFragment
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExamGroupScoreDistributionFragment
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExamScoreDistributionFragment
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExamStatisticFragment
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExportAverageScoreFragment
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExportExamGroupScoreFragment
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.StudentAverageScoreFragment
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.StudentScoreDistributionFragment
import com.zendafen.education.student.score.management.scoredent.fragment.examinfo.ExamFilesFragment
import com.zendafen.education.student.score.management.scoredent.fragment.examinfo.ExamInfoFragment
import com.zendafen.education.student.score.management.scoredent.fragment.scoreinfo.ScoreFilesFragment
import com.zendafen.education.student.score.management.scoredent.fragment.scoreinfo.ScoreInfoFragment
import com.zendafen.education.student.score.management.scoredent.fragment.studentclass.AnalyzeFragment
import com.zendafen.education.student.score.management.scoredent.fragment.studentclass.ExamFragment
import com.zendafen.education.student.score.management.scoredent.fragment.studentclass.ScoreFragment
import com.zendafen.education.student.score.management.scoredent.fragment.studentclass.StudentFragment

import org.koin.dsl.module

internal val FragmentModule = module {
    // Definitions inside scope<T> resolve only from a scope whose qualifier is that activity type,
    // so the root scope cannot reach them.
    scope<StudentClassActivity> {
        // factory: each tab switch gets a new fragment, since a replaced one has its view model
        // cleared (Realm closed) and its result launchers unregistered.
        factory { StudentFragment() }
        factory { ExamFragment() }
        factory { ScoreFragment() }
        factory { AnalyzeFragment() }
    }

    // Scoped rather than factory: asking twice for the same fragment within one AnalyzeActivity
    // scope returns the same object, and these instances are dropped once that activity's scope
    // closes.
    scope<AnalyzeActivity> {
        scoped { StudentAverageScoreFragment() }
        scoped { StudentScoreDistributionFragment() }
        scoped { ExamStatisticFragment() }
        scoped { ExamScoreDistributionFragment() }
        scoped { ExamGroupScoreDistributionFragment() }
        scoped { ExamGradeDistributionFragment() }
        scoped { ExportExamGroupScoreFragment() }
        scoped { ExportAverageScoreFragment() }
    }

    // factory: each tab switch gets a new fragment, since a replaced one has its view model
    // cleared.
    scope<ScoreInfoActivity> {
        factory { ScoreInfoFragment() }
        factory { ScoreFilesFragment() }
    }

    // Same rule for ExamInfoActivity: a new fragment on every tab switch.
    scope<ExamInfoActivity> {
        factory { ExamInfoFragment() }
        factory { ExamFilesFragment() }
    }

    // Declared at module level, so it resolves from the root scope as well as any activity scope,
    // and every get creates a new SettingsFragment.
    factory { SettingsFragment() }
}
