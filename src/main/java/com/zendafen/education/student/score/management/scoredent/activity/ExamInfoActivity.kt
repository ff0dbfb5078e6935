/*
 * Shows one student class's exam details, swapping an info fragment and a files fragment in a
 * single placeholder as bottom-navigation items are picked. onCreate applies the class's theme
 * colour, inflates the layout, sets the toolbar title to the class name and opens on the info
 * fragment. Fragments and the premium manager are fetched from Koin.
 */
package com.zendafen.education.student.score.management.scoredent.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.PremiumDataManager
import com.zendafen.education.student.score.management.scoredent.databinding.ActivityExamInfoBinding
import com.zendafen.education.student.score.management.scoredent.fragment.examinfo.ExamFilesFragment
import com.zendafen.education.student.score.management.scoredent.fragment.examinfo.ExamInfoFragment
import com.zendafen.education.student.score.management.scoredent.util.setAppTheme
import org.koin.android.ext.android.get
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

class ExamInfoActivity : AppCompatActivity(), AndroidScopeComponent {
    override val scope: Scope by activityScope()
    private val viewModel: ExamInfoViewModel by viewModel()
    private lateinit var activityLayout: ActivityExamInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setAppTheme runs before inflation so the views inflated afterwards can use the class
        // colour.
        setAppTheme(viewModel.studentClass.classColor)
        this.activityLayout = ActivityExamInfoBinding.inflate(this.layoutInflater)
        setContentView(this.activityLayout.root)

        setSupportActionBar(this.activityLayout.toolbar)
        setupToolbar()
        setupInitFragment()

        setupBottomNavigationView()
    }

    private fun setupToolbar() {
        this.title = viewModel.studentClass.className
    }

    private fun setupInitFragment() {
        changeFragment(get<ExamInfoFragment>())
    }

    private fun setupBottomNavigationView() {
        this.activityLayout.bottomNavigationView.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.info -> changeFragment(get<ExamInfoFragment>())
                R.id.files -> {
                    // The fragment is swapped only inside this callback, so if the premium check
                    // does not run it, the current fragment stays shown.
                    get<PremiumDataManager>().ifPremiumUser(this) {
                        changeFragment(get<ExamFilesFragment>())
                    }
                }
            }

            // Returning true marks every tapped item as selected, including files when the premium
            // callback did not switch fragments.
            true
        }
    }

    /**
     * replace drops whatever fragment is in the placeholder, and commit applies the change later
     * rather than at once.
     */
    internal fun changeFragment(fragment: Fragment) {
        val transaction = this.supportFragmentManager.beginTransaction()
        transaction.replace(
            this.activityLayout.fragmentPlaceHolder.id,
            fragment
        ).commit()
    }

}
