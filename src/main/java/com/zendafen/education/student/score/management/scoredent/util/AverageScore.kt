/*
 * Computes credit-weighted averages of one student's scores. Within an exam group, each score is
 * weighted by its exam's credits. Across groups, each group the student has completed is weighted
 * by the group's credits. Every function throws NoSuchElementException when a given group id is
 * absent from the class.
 */
package com.zendafen.education.student.score.management.scoredent.util

import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass

fun calculateExamGroupAverageScore(
    studentClass: StudentClass,
    examGroupId: String,
    studentId: String
): Double {
    val examGroup = studentClass.examGroupList.first { it.id == examGroupId }
    val examIDsInGroup = examGroup.examList.map { it.id }
    val allScores = studentClass.scoreList
        .filter { it.studentId == studentId && examIDsInGroup.contains(it.examId) }
    // Example: credits 2 and 3 with scores 80 and 90 give (160 + 270) / 5 = 86.0. Two scores for
    // the same exam are both counted.
    val weightedSum = allScores.sumByDouble { score ->
        val exam = examGroup.examList.first { it.id == score.examId }
        score.score * exam.examCredits
    }
    val totalCredits = allScores.sumBy { score ->
        examGroup.examList.first { it.id == score.examId }.examCredits
    }
    // With no matching scores, totalCredits stays 0 and the result is 0.0 instead of a division.
    return if (totalCredits != 0) weightedSum / totalCredits else 0.0
}

fun isStudentCompletedExamGroup(
    studentClass: StudentClass,
    examGroupId: String,
    studentId: String
): Boolean {
    val examGroup = studentClass.examGroupList.first { it.id == examGroupId }
    val examIDsInGroup = examGroup.examList.map { it.id }.toSet()
    val examIDsInScore = studentClass.scoreList
        .filter { it.studentId == studentId && examIDsInGroup.contains(it.examId) }
        .map { it.examId }
        .toSet()
    // The check is set equality, so a group with no exams counts as completed.
    return examIDsInScore == examIDsInGroup
}

fun calculateAllExamGroupAverageScore(
    studentClass: StudentClass, studentId: String
): Double {
    val examGroupIds = studentClass.examGroupList.map { it.id }
    // Groups the student has not finished are left out of both sums.
    val weightedSum = examGroupIds
        .filter { isStudentCompletedExamGroup(studentClass, it, studentId) }
        .sumByDouble { studentClass.examGroupList.first { studentClassExamGroup -> studentClassExamGroup.id == it }.examGroupCredits * calculateExamGroupAverageScore(studentClass, it, studentId) }
    val totalCredits = examGroupIds
        .filter { isStudentCompletedExamGroup(studentClass, it, studentId) }
        .sumBy { studentClass.examGroupList.first { studentClassExamGroup -> studentClassExamGroup.id == it }.examGroupCredits }
    return if (totalCredits != 0) weightedSum / totalCredits else 0.0
}
