/*
 * Adds RecyclerView helpers: one ties a floating action button's visibility to the scroll
 * direction, the other sets every item animation duration to zero.
 */
package com.zendafen.education.student.score.management.scoredent.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton

fun RecyclerView.hideFabWhenScroll(fab: FloatingActionButton) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Positive dy hides the button and negative dy shows it; the visibility checks keep
            // hide and show from being called again on each scroll event.
            if (dy > 0 && fab.visibility == View.VISIBLE) {
                fab.hide()
            } else if (dy < 0 && fab.visibility != View.VISIBLE) {
                fab.show()
            }
        }
    })
}

fun RecyclerView.disableAnimation() {
    // A null itemAnimator leaves the list unchanged.
    itemAnimator?.apply {
        addDuration = 0
        removeDuration = 0
        changeDuration = 0
        moveDuration   = 0
    }
}
