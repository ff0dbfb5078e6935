/*
 * Derives counts and grade lookups from the Realm model objects by walking their lists, without
 * running queries.
 */
package com.zendafen.education.student.score.management.scoredent.util

import com.zendafen.education.student.score.management.scoredent.appdata.database.ExamGroup
import com.zendafen.education.student.score.management.scoredent.appdata.database.GpaSystem
import com.zendafen.education.student.score.management.scoredent.appdata.database.Grade
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass

val StudentClass.numberOfStudent: Int
get() = studentList.size

/**
 * Sums exams across every exam group, e.g. groups with 2 and 3 exams give 5.
 */
val StudentClass.numberOfExam: Int
get() {
    var count = 0
    examGroupList.forEach { count += it.numberOfExam }
    return count
}

val ExamGroup.numberOfExam: Int
get() = examList.size

fun Grade.isValueInGradeRange(value: Double): Boolean {
    return fromScore <= value && value <= toScore
}

/**
 * Scans every grade and keeps the last one whose inclusive range holds the score, so overlapping
 * ranges resolve to the later grade, and no match gives the default letter. Example: grades A
 * 8..10 then B 6.5..8 give B for 8.0.
 */
fun GpaSystem.getGradeLetter(score: Double): String {
    var result = defaultGradeLetter
    gradeList.forEach { if (it.isValueInGradeRange(score)) { result = it.gradeLetter } }

    return result
}

/**
 * Same last-match rule keyed on the letter, so duplicate letters yield the later grade's point.
 */
fun GpaSystem.getGradePointFromLetter(gradeLetter: String): Double {
    var result = defaultGradePoint
    gradeList.forEach { if (it.gradeLetter == gradeLetter) { result = it.gradePoint } }

    return result
}
