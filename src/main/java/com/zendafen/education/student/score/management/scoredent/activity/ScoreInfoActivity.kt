/*
 * Shows the scores of the currently selected student class, with the class color as the theme and
 * the class name as the title. A bottom navigation bar swaps fragments in one placeholder: the
 * info fragment opens first, and the files fragment opens only through the premium check. The view
 * model is read before inflation, so the class is loaded and the theme applied before any view
 * exists.
 */
package com.zendafen.education.student.score.management.scoredent.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.PremiumDataManager
import com.zendafen.education.student.score.management.scoredent.databinding.ActivityScoreInfoBinding
import com.zendafen.education.student.score.management.scoredent.fragment.scoreinfo.ScoreFilesFragment
import com.zendafen.education.student.score.management.scoredent.fragment.scoreinfo.ScoreInfoFragment
import com.zendafen.education.student.score.management.scoredent.util.setAppTheme
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getDefaultScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

class ScoreInfoActivity : AppCompatActivity(), AndroidScopeComponent {

    /**
     * The scope follows this activity's lifecycle, so fragments resolved through getDefaultScope
     * are tied to this screen.
     */
    override val scope: Scope by activityScope()

    private lateinit var activityLayout: ActivityScoreInfoBinding
    /**
     * Created lazily; the first read in onCreate builds it and loads the student class.
     */
    private val viewModel: ScoreInfoViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme must be set before the binding is inflated, or the views would ignore the
        // class color.
        setAppTheme(viewModel.studentClass.classColor)
        activityLayout = ActivityScoreInfoBinding.inflate(layoutInflater)
        setContentView(activityLayout.root)

        // The toolbar becomes the action bar here, so the title set in setupToolbar shows on it.
        setSupportActionBar(activityLayout.toolbar)

        setupToolbar()
        setupInitFragment()
        setupBottomNavigationView()
    }

    private fun setupToolbar() {
        title = viewModel.studentClass.className
    }

    private fun setupInitFragment() {
        // Fragments come from the activity's Koin scope, which builds a new one on every lookup.
        changeFragment(getDefaultScope().get<ScoreInfoFragment>())
    }

    private fun setupBottomNavigationView() {
        activityLayout.bottomNavigationView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.info -> {
                    changeFragment(getDefaultScope().get<ScoreInfoFragment>())
                }

                R.id.files -> {
                    // The switch runs only inside the ifPremiumUser block; if that block does not
                    // run, the placeholder keeps its current fragment.
                    get<PremiumDataManager>().ifPremiumUser(this) {
                        changeFragment(getDefaultScope().get<ScoreFilesFragment>())
                    }
                }
            }
            // True marks the tapped item as selected for every id, even when the files fragment
            // was not shown.
            return@setOnItemSelectedListener true
        }
    }

    /**
     * Replace removes whatever fragment is in the placeholder; commit is applied asynchronously by
     * the fragment manager.
     */
    internal fun changeFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(activityLayout.fragmentPlaceHolder.id, fragment)
            .commit()
    }
}
