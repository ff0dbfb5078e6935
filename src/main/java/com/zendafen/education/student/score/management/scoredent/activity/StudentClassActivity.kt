/*
 * Hosts one student class's screens (students, exams, scores and analysis) in a single fragment
 * container, switched from the bottom navigation. The theme is taken from the view model's first
 * class before the layout is inflated. After that, the toolbar title and colors follow the
 * observed class list. Searching is routed to whichever fragment is in the container if it
 * implements SearchableFragment. Each fragment change rebuilds the menu, so the search item exists
 * only while such a fragment is shown. The toolbar and the search bar swap visibility so that only
 * one is shown at a time.
 */
package com.zendafen.education.student.score.management.scoredent.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.PremiumDataManager
import com.zendafen.education.student.score.management.scoredent.databinding.ActivityStudentClassBinding
import com.zendafen.education.student.score.management.scoredent.fragment.studentclass.AnalyzeFragment
import com.zendafen.education.student.score.management.scoredent.fragment.studentclass.ExamFragment
import com.zendafen.education.student.score.management.scoredent.fragment.studentclass.ScoreFragment
import com.zendafen.education.student.score.management.scoredent.fragment.studentclass.StudentFragment
import com.zendafen.education.student.score.management.scoredent.util.setAppTheme
import com.mancj.materialsearchbar.MaterialSearchBar
import org.koin.android.ext.android.get
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

class StudentClassActivity : AppCompatActivity(), AndroidScopeComponent {
    override val scope: Scope by activityScope()
    private val viewModel: StudentClassViewModel by viewModel()
    private lateinit var mainLayout: ActivityStudentClassBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme must be set before inflating and calling setContentView, or the views would be
        // created with the previous theme.
        val currentColor = viewModel.getFirstStudentClass().classColor
        setAppTheme(currentColor)

        mainLayout = ActivityStudentClassBinding.inflate(layoutInflater)
        setContentView(mainLayout.root)
        setSupportActionBar(mainLayout.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        setupActionBar()
        setupSearchBar()
        setupInitFragment()
        setupBottomNavigationView()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val fragment = supportFragmentManager.findFragmentById(mainLayout.fragmentLayout.id)

        // Item id 1 is the same id that onOptionsItemSelected matches to open the search bar.
        // Non-searchable fragments get no item, but the method still returns true so the menu is
        // shown.
        val item = if (fragment is SearchableFragment) menu?.add(Menu.NONE,
            1,
            Menu.NONE,
            getString(R.string.activity_main_find_classes))
        else null
        item?.setIcon(R.drawable.ic_search)
        item?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

        return true
    }

    /**
     * Each branch does its own action and then returns the superclass result as the handled flag.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        1 -> {
            openSearchBar()
            super.onOptionsItemSelected(item)
        }

        android.R.id.home -> {
            finish()
            super.onOptionsItemSelected(item)
        }

        else -> super.onOptionsItemSelected(item)
    }

    private fun setupActionBar() {
        viewModel.studentClass.observe(this) {
            // Assumes the observed list is non-empty with a non-null first entry. The title,
            // toolbar and status bar all use that first class.
            title = it[0]!!.className
            mainLayout.toolbar.setBackgroundColor(it[0]!!.classColor)
            window.statusBarColor = it[0]!!.classColor
        }
    }

    private fun setupSearchBar() {
        mainLayout.searchBar.setOnSearchActionListener(object :
            MaterialSearchBar.OnSearchActionListener {
            override fun onSearchStateChanged(enabled: Boolean) {
                // The bar reports disabled when the user collapses it, which restores the toolbar
                // and resets the fragment's search.
                if (!enabled) {
                    closeSearchBar()
                }
            }

            override fun onSearchConfirmed(text: CharSequence?) {
                val fragment =
                    supportFragmentManager.findFragmentById(mainLayout.fragmentLayout.id)

                if (fragment is SearchableFragment) {
                    fragment.search(text.toString())
                }
            }

            override fun onButtonClicked(buttonCode: Int) {
            }
        })
    }

    private fun openSearchBar() {
        mainLayout.searchBar.openSearch()
        // The cast relies on the search item existing only when the current fragment is
        // searchable, as built in onCreateOptionsMenu.
        val fragment =
            supportFragmentManager.findFragmentById(mainLayout.fragmentLayout.id) as SearchableFragment
        mainLayout.searchBar.setHint(fragment.getSearchHint())
        mainLayout.searchBar.visibility = View.VISIBLE
        mainLayout.toolbar.visibility = View.GONE
    }

    private fun closeSearchBar() {
        mainLayout.searchBar.visibility = View.GONE
        mainLayout.toolbar.visibility = View.VISIBLE
        val fragment =
            supportFragmentManager.findFragmentById(mainLayout.fragmentLayout.id)

        if (fragment is SearchableFragment) {
            fragment.search("")
        }
    }

    private fun setupInitFragment() {
        changeFragment(get<StudentFragment>())
    }

    fun changeFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentLayout, fragment)
            .commit()
        // Triggers onCreateOptionsMenu again so the search item is added or dropped to match the
        // new fragment.
        invalidateOptionsMenu()
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(mainLayout.fragmentLayout.id)

        val fragmentInterface = fragment as? IOnBackPressed

        // The fragment's handler runs on every back press, even while the search bar is open.
        // Fragments that do not implement IOnBackPressed count as not handled.
        val handled = fragmentInterface?.onBackPressed() ?: false

        // An open search bar takes priority: it is closed and the activity stays, whatever the
        // fragment returned.
        if (mainLayout.searchBar.visibility == View.VISIBLE) {
            closeSearchBar()
        } else if (!handled) {
            super.onBackPressed()
        }
    }

    private fun setupBottomNavigationView() {
        mainLayout.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                // The switch to the analysis fragment is passed as a block to ifPremiumUser rather
                // than called directly, unlike the other tabs.
                R.id.analyze -> get<PremiumDataManager>().ifPremiumUser(this) {
                    changeFragment(
                        get<AnalyzeFragment>()
                    )
                }

                R.id.exam -> changeFragment(get<ExamFragment>())

                R.id.grade_1 -> changeFragment(get<ScoreFragment>())

                R.id.student -> changeFragment(get<StudentFragment>())
            }

            // Returning true tells the navigation view to mark the tapped item as selected. This
            // includes the analyze tab, whatever ifPremiumUser did with its block.
            return@setOnItemSelectedListener true
        }
    }
}
