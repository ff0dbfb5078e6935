/*
 * Supplies a header row for a sectioned list, showing a name in a given color. Its type value
 * gives these rows a view type of their own, apart from items such as FileItem, so the adapter
 * inflates a distinct layout for them.
 */
package com.zendafen.education.student.score.management.scoredent.shareditem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.databinding.RvItemSectionedBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class SectionItem(
    val name: String,
    @ColorInt val color: Int,
) : AbstractBindingItem<RvItemSectionedBinding>() {

    override val type: Int
        get() = R.id.rv_section

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): RvItemSectionedBinding {
        return RvItemSectionedBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: RvItemSectionedBinding, payloads: List<Any>) {
        binding.sectioned.text = name
        // color is a resolved ARGB int, not a resource id, as @ColorInt marks.
        binding.sectioned.setTextColor(color)
    }
}
