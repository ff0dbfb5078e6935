/*
 * Stores one class holding a student, an exam group with one exam and a score linking the two, and
 * points AppStateManager's current class, exam and score ids at those rows. It then asks the
 * running Koin container for every listed view model and for SettingsFragment, and checks that
 * each result is an instance of the requested class. Fragments are requested from a scope created
 * for each activity, keyed by the activity's class name and qualified by its type. The test
 * therefore fails if a fragment is not declared in the scope of the activity that hosts it. All
 * data and ids are set before the first lookup.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.AppTest
import com.zendafen.education.student.score.management.scoredent.activity.*
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.Exam
import com.zendafen.education.student.score.management.scoredent.appdata.database.ExamGroup
import com.zendafen.education.student.score.management.scoredent.appdata.database.Score
import com.zendafen.education.student.score.management.scoredent.appdata.database.Student
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.*
import com.zendafen.education.student.score.management.scoredent.fragment.examinfo.*
import com.zendafen.education.student.score.management.scoredent.fragment.scoreinfo.*
import com.zendafen.education.student.score.management.scoredent.fragment.studentclass.*
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.TypeQualifier

/** MainApplication's Koin start-up builds every view model and fragment the activities ask for. */
class KoinModulesTest : AppTest() {

    @Test
    fun everyViewModelAndFragmentResolves() {
        val koin = GlobalContext.get()
        val exam = Exam()
        val student = Student()
        // The score points at both the exam and the student, so every id handed to AppStateManager
        // below names a row stored in the same transaction.
        val score = Score().apply { examId = exam.id; studentId = student.id }
        val studentClass = StudentClass().apply {
            studentList.add(student)
            examGroupList.add(ExamGroup().apply { examList.add(exam) })
            scoreList.add(score)
        }
        AppDatabase().openDatabase().executeTransaction { it.copyToRealmOrUpdate(studentClass) }
        // The current ids are set to the rows just stored, ahead of any resolution, so objects
        // built from them find real data.
        koin.get<AppStateManager>().apply {
            currentStudentClassId = studentClass.id
            currentExamId = exam.id
            currentScoreId = score.id
        }

        val viewModels = listOf(
            MainViewModel::class, StudentClassViewModel::class, AnalyzeViewModel::class, ExamInfoViewModel::class,
            ScoreInfoViewModel::class, GpaSystemViewModel::class, SettingsViewModel::class,
            StudentFragmentViewModel::class, ExamFragmentViewModel::class, ScoreFragmentViewModel::class,
            StudentAverageScoreViewModel::class, StudentScoreDistributionViewModel::class, ExamStatisticViewModel::class,
            ExamScoreDistributionViewModel::class, ExamGroupGradeDistributionViewModel::class,
            ExamGradeDistributionViewModel::class, ExportAverageScoreViewModel::class, ExportExamGroupScoreViewModel::class,
            ScoreInfoFragmentViewModel::class, ScoreFilesFragmentViewModel::class, ExamInfoFragmentViewModel::class,
            ExamFilesFragmentViewModel::class,
        )
        // get<Any>(KClass) resolves by the class object rather than by a reified type, which lets
        // one loop cover the whole list; isInstance then confirms the type.
        viewModels.forEach { assertTrue(it.isInstance(koin.get<Any>(it))) }
        assertTrue(koin.get<Any>(SettingsFragment::class) is SettingsFragment)

        // Each activity's fragments are looked up in a new scope with the activity's class name as
        // id and TypeQualifier(activity) as qualifier; a fragment not declared in that scope makes
        // scope.get throw.
        mapOf(
            StudentClassActivity::class to listOf(StudentFragment::class, ExamFragment::class, ScoreFragment::class, AnalyzeFragment::class),
            AnalyzeActivity::class to listOf(
                StudentAverageScoreFragment::class, StudentScoreDistributionFragment::class, ExamStatisticFragment::class,
                ExamScoreDistributionFragment::class, ExamGroupScoreDistributionFragment::class,
                ExamGradeDistributionFragment::class, ExportExamGroupScoreFragment::class, ExportAverageScoreFragment::class,
            ),
            ScoreInfoActivity::class to listOf(ScoreInfoFragment::class, ScoreFilesFragment::class),
            ExamInfoActivity::class to listOf(ExamInfoFragment::class, ExamFilesFragment::class),
        ).forEach { (activity, fragments) ->
            val scope = koin.createScope(activity.java.name, TypeQualifier(activity))
            fragments.forEach { assertTrue(it.isInstance(scope.get<Any>(it))) }
        }
    }
}
