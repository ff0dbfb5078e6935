/*
 * Lists the three ways students can be sorted: first name, last name or score.
 */
package com.zendafen.education.student.score.management.scoredent.dialog

enum class SortOption {
    SORT_FIRST_NAME, SORT_LAST_NAME, SORT_SCORE
}
