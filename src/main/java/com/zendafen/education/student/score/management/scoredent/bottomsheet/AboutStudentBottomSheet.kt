/*
 * Shows a read-only bottom sheet about one student. setupBottomSheet inflates the layout, loads
 * the student's image and fills in the birthday and information text. showStudentInfo then places
 * that view in a MaterialDialog titled with the student's name. Glide shows the image_student
 * drawable both while the image loads and when loading fails.
 */
package com.zendafen.education.student.score.management.scoredent.bottomsheet

import android.net.Uri
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.database.Student
import com.zendafen.education.student.score.management.scoredent.databinding.BtsAboutStudentBinding
import com.zendafen.education.student.score.management.scoredent.util.convertToString
import com.bumptech.glide.Glide

class AboutStudentBottomSheet(private val fragment: Fragment, private val student: Student) {
    private fun setupBottomSheet(): BtsAboutStudentBinding {
        val layoutBinding = BtsAboutStudentBinding.inflate(fragment.layoutInflater)
        // Glide.with(fragment) ties the image request to the fragment's lifecycle, so the load
        // stops when the fragment is destroyed.
        Glide.with(fragment)
            .load(Uri.parse(student.studentImageUri))
            .placeholder(R.drawable.image_student)
            .error(R.drawable.image_student)
            .into(layoutBinding.studentImage)

        layoutBinding.studentBirthday.text = student.studentBirthday.convertToString()
        layoutBinding.studentInformation.text = student.studentInformation

        return layoutBinding
    }

    fun showStudentInfo() {
        // The binding is filled before the dialog is built, so the custom view already holds the
        // student's data when it appears.
        val layoutBinding = setupBottomSheet()

        // requireContext throws if the fragment is not attached.
        MaterialDialog(fragment.requireContext(), BottomSheet()).show {
            title(text = student.studentName)
            customView(view = layoutBinding.root)
            // The OK button has no callback, so the dialog's default auto-dismiss just closes the
            // sheet.
            positiveButton(R.string.all_ok_button)
        }
    }
}
