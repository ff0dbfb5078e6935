/*
 * Wraps a database File record as a list row that inflates its layout through view binding and
 * fills the name and information text fields. The row's identifier comes from the record's id
 * parsed as a UUID, keeping only its high 64 bits.
 */
package com.zendafen.education.student.score.management.scoredent.shareditem

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.database.File
import com.zendafen.education.student.score.management.scoredent.databinding.RvItemFileBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import java.util.UUID

class FileItem(
    val file: File
) : AbstractBindingItem<RvItemFileBinding>() {

    override val type: Int
        get() = R.id.rv_file

    /**
     * file.id must be a UUID string, or UUID.fromString throws IllegalArgumentException when the
     * item is built.
     */
    override var identifier: Long = UUID.fromString(file.id).mostSignificantBits

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): RvItemFileBinding {
       return RvItemFileBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        binding: RvItemFileBinding, payloads: List<Any>
    ) {
        binding.fileName.text = file.fileName
        binding.fileInformation.text = file.fileInformation
    }

    override fun equals(other: Any?): Boolean {
        return false
    }

    override fun hashCode(): Int {
        return R.id.rv_file
    }
}
