/*
 * Checks the statistics extensions, credit-weighted exam-group averages, CustomRange bounds and
 * text, and GPA grade lookups against worked numbers. Each test builds its own exams, classes and
 * grade systems, so no data passes between tests. The one shared effect is Locale.setDefault in
 * rangesAndGradeLetters, which changes the default locale for the whole JVM.
 */
package com.zendafen.education.student.score.management.scoredent.util

import com.zendafen.education.student.score.management.scoredent.appdata.database.Exam
import com.zendafen.education.student.score.management.scoredent.appdata.database.ExamGroup
import com.zendafen.education.student.score.management.scoredent.appdata.database.Score
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale

/** The rules the reports rest on: statistics, credit-weighted averages, ranges and grade letters. */
class GradingRulesTest {

    @Test
    fun statistics() {
        // The mean is 40/8 = 5. The squared deviations sum to 32, and the expected variance is
        // 32/8 = 4, so variance divides by n rather than n-1, which would give about 4.57. The std
        // is its square root, 2.
        val values = listOf(2.0, 4.0, 4.0, 4.0, 5.0, 5.0, 7.0, 9.0)
        assertEquals(5.0, values.mean(), 1e-9)
        assertEquals(4.0, values.variance(), 1e-9)
        assertEquals(2.0, values.std(), 1e-9)
        assertEquals(4.0, values.mode(), 0.0)
        // With an odd count the median is the middle sorted value, here 2. With an even count it
        // is the mean of the two middle values: (2+3)/2 = 2.5.
        assertEquals(2.0, listOf(3.0, 1.0, 2.0).median(), 0.0)
        assertEquals(2.5, listOf(4.0, 1.0, 3.0, 2.0).median(), 0.0)

        // The expected quartiles fit interpolation at rank p·(n+1). Seven values give ranks 2 and
        // 6, so 2 and 6; four values give ranks 1.25 and 3.75.
        val seven = listOf(7.0, 1.0, 5.0, 3.0, 2.0, 6.0, 4.0)
        assertEquals(2.0, seven.firstQuartile(), 1e-9)
        assertEquals(6.0, seven.thirdQuartile(), 1e-9)
        val four = listOf(4.0, 1.0, 3.0, 2.0)
        assertEquals(1.25, four.firstQuartile(), 1e-9)
        assertEquals(3.75, four.thirdQuartile(), 1e-9)
    }

    @Test
    fun creditWeightedAverages() {
        val exam1 = Exam().apply { examCredits = 2 }
        val exam2 = Exam().apply { examCredits = 1 }
        val exam3 = Exam()
        val group1 = ExamGroup().apply { examList.add(exam1); examList.add(exam2) }
        val group2 = ExamGroup().apply { examList.add(exam3) }
        val studentClass = StudentClass().apply {
            examGroupList.add(group1)
            examGroupList.add(group2)
            scoreList.add(Score().apply { studentId = "s"; examId = exam1.id; score = 8.0 })
            scoreList.add(Score().apply { studentId = "s"; examId = exam2.id; score = 6.0 })
        }

        // Scores are weighted by exam credits: (8·2 + 6·1)/(2+1) = 22/3, about 7.33.
        assertEquals(22.0 / 3, calculateExamGroupAverageScore(studentClass, group1.id, "s"), 1e-9)
        // A student with no scores in the group gets 0.
        assertEquals(0.0, calculateExamGroupAverageScore(studentClass, group1.id, "nobody"), 0.0)
        // group2 has no score for "s", so it is not completed and does not count.
        assertEquals(22.0 / 3, calculateAllExamGroupAverageScore(studentClass, "s"), 1e-9)
    }

    @Test
    fun rangesAndGradeLetters() {
        Locale.setDefault(Locale.US)
        // The first flag closes the lower bound and the last flag closes the upper one; toString
        // shows them as [ or ( and ] or ).
        val halfOpen = CustomRange(true, 5.0, 8.0, false)
        assertTrue(halfOpen.contains(5.0))
        assertFalse(halfOpen.contains(8.0))
        assertFalse(CustomRange(false, 5.0, 8.0, true).contains(5.0))
        assertTrue(CustomRange(false, 5.0, 8.0, true).contains(8.0))
        assertEquals("[5.0, 8.0)", halfOpen.toString())
        assertEquals("(6.5, 8.0]", CustomRange(false, 6.5, 8.0, true).toString())

        val gpaSystem = createGpaSystem(
            defaultGradeLetter = "F",
            defaultGradePoint = 0.0,
            createGrade(8.5, 10.0, "A", 4.0),
            createGrade(7.0, 8.4, "B", 3.0),
        )
        assertEquals("A", gpaSystem.getGradeLetter(10.0))
        assertEquals("B", gpaSystem.getGradeLetter(7.0))
        // 8.45 lies in the gap between B's 8.4 and A's 8.5, so the default letter applies.
        assertEquals("F", gpaSystem.getGradeLetter(8.45))
        assertEquals(3.0, gpaSystem.getGradePointFromLetter("B"), 0.0)
        assertEquals(0.0, gpaSystem.getGradePointFromLetter("Z"), 0.0)
    }
}
