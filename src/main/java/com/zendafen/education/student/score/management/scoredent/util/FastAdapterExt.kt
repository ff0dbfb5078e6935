/*
 * Adds a click hook to a child view of each row. At bind time the view selector picks the target
 * from the row's root view. Clicks on that target are forwarded to action with the position,
 * adapter and item.
 */
package com.zendafen.education.student.score.management.scoredent.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

fun <T : IItem<out RecyclerView.ViewHolder>> FastAdapter<T>.onChildViewClickListener(
    view: (View) -> View?,
    action: (v: View, position: Int, fastAdapter: FastAdapter<T>, item: T) -> Unit
) {
    addEventHook(object : ClickEventHook<T>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            // Returning null leaves that row without a listener.
            return view(viewHolder.itemView)
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<T>,
            item: T
        ) {
            action(v, position, fastAdapter, item)
        }
    })
}
