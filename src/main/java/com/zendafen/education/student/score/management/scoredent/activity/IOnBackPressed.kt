/*
 * Declares a single back-press hook that reports its outcome as a Boolean.
 */
package com.zendafen.education.student.score.management.scoredent.activity

interface IOnBackPressed {
    fun onBackPressed(): Boolean
}
