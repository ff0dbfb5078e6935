/*
 * Builds new, unsaved Realm model objects filled with placeholder text from string resources and
 * the current date. A default class nests one default student and one default exam group, and that
 * group nests one default exam tagged with the group's id, so one call yields a complete starter
 * tree. Scores and grades are built from ids and values the caller passes, and createGpaSystem
 * gathers those grades into a grading scale.
 */
package com.zendafen.education.student.score.management.scoredent.util

import android.app.Activity
import android.content.Context
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.SettingsDataManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.Exam
import com.zendafen.education.student.score.management.scoredent.appdata.database.ExamGroup
import com.zendafen.education.student.score.management.scoredent.appdata.database.GpaSystem
import com.zendafen.education.student.score.management.scoredent.appdata.database.Grade
import com.zendafen.education.student.score.management.scoredent.appdata.database.Score
import com.zendafen.education.student.score.management.scoredent.appdata.database.Student
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import org.koin.android.ext.android.getDefaultScope
import java.util.Date

/**
 * Needs an Activity rather than a plain Context because the class colour is read from
 * SettingsDataManager through the Activity's Koin default scope.
 */
fun Activity.createDefaultStudentClass(): StudentClass {
    return StudentClass().apply {
        className  = getString(R.string.other_new_class_name)
        classInformation = getString(R.string.other_none_string)
        classColor = getDefaultScope().get<SettingsDataManager>().defaultStudentClassColor
        studentList.add(createDefaultStudent())
        examGroupList.add(createDefaultExamGroup())
    }
}

fun Context.createDefaultStudent(): Student {
    return Student().apply {
        studentName = getString(R.string.other_new_student_name)
        studentBirthday = Date()
        studentInformation = getString(R.string.other_none_string)
    }
}

fun Context.createDefaultExamGroup(): ExamGroup {
    return ExamGroup().apply {
        examGroupName = getString(R.string.other_new_exam_group_name)
        examGroupInformation = getString(R.string.other_none_string)
        examGroupCredits = 1
        // Inside apply, id is read from the new ExamGroup, so the exam records the group that owns
        // it.
        examList.add(createDefaultExam(id))
    }
}

fun Context.createDefaultExam(examGroupOwnerId: String): Exam {
    return Exam().apply {
        this.examGroupOwnerId = examGroupOwnerId
        examName = getString(R.string.other_new_exam_name)
        examDate = Date()
        examInformation = getString(R.string.other_none_string)
        examCredits = 1
    }
}

/**
 * Only the ids, date and comment are set here; the score value itself is not assigned by this
 * method.
 */
fun Context.createDefaultScore(studentId: String, examId: String, examGroupId: String): Score {
    return Score().apply {
        this.studentId = studentId
        this.examId    = examId
        this.examGroupId = examGroupId
        scoreDate    = Date()
        scoreComment = getString(R.string.other_none_string)
    }
}

/**
 * The defaults give a grade A worth 3.0 points covering scores 5.0 to 7.0, with both ends
 * inclusive as checked by isValueInGradeRange.
 */
fun createGrade(from: Double = 5.0, to: Double = 7.0, gradeLetter: String = "A", gradePoint: Double = 3.0): Grade {
    return Grade().apply {
        fromScore   = from
        toScore     = to
        this.gradeLetter = gradeLetter
        this.gradePoint  = gradePoint
    }
}

/**
 * The default letter and point are what the lookups in RealmObjectExt return when no grade in
 * gradeList matches.
 */
fun createGpaSystem(defaultGradeLetter: String, defaultGradePoint: Double, vararg grades: Grade): GpaSystem {
    return GpaSystem().apply {
        gradeList.addAll(grades)
        this.defaultGradeLetter = defaultGradeLetter
        this.defaultGradePoint = defaultGradePoint
    }
}
