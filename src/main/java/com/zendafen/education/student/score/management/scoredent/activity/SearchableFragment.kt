/*
 * Contract for fragments that take a search query and give a hint text.
 */
package com.zendafen.education.student.score.management.scoredent.activity

interface SearchableFragment {

    fun search(query: String)
    fun getSearchHint(): String
}
