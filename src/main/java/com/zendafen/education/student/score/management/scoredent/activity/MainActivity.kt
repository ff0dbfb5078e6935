package com.zendafen.education.student.score.management.scoredent.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.color.colorChooser
import com.afollestad.materialdialogs.customview.customView
import com.applovin.sdk.AppLovinSdk
import com.zendafen.education.student.score.management.scoredent.BuildConfig
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.bottomsheet.EditStudentClassBottomSheet
import com.zendafen.education.student.score.management.scoredent.databinding.ActivityMainBinding
import com.zendafen.education.student.score.management.scoredent.databinding.BtsAppInfoBinding
import com.zendafen.education.student.score.management.scoredent.databinding.NavDrawerMainActivityBinding
import com.zendafen.education.student.score.management.scoredent.databinding.RvItemStudentClassBinding
import com.zendafen.education.student.score.management.scoredent.util.createDefaultStudentClass
import com.zendafen.education.student.score.management.scoredent.util.dpToPixel
import com.zendafen.education.student.score.management.scoredent.util.numberOfExam
import com.zendafen.education.student.score.management.scoredent.util.numberOfStudent
import com.zendafen.education.student.score.management.scoredent.util.getStatusBarHeight
import com.zendafen.education.student.score.management.scoredent.util.onChildViewClickListener
import com.mancj.materialsearchbar.MaterialSearchBar
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.nameRes
import com.mikepenz.materialdrawer.util.addStickyDrawerItems
import java.text.DateFormat
import java.util.UUID
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {

	private lateinit var actionBarDrawerToggle: ActionBarDrawerToggle

	// Layout
	private lateinit var mainLayout: ActivityMainBinding

	/**
	 * Sets up action bar
	 */
	private fun setupActionBar() {
		setSupportActionBar(mainLayout.toolbar)
		actionBarDrawerToggle =
			ActionBarDrawerToggle(
				this, mainLayout.drawerLayout,
				R.string.open_string, R.string.close_string
			)
		mainLayout.drawerLayout.addDrawerListener(actionBarDrawerToggle)
		actionBarDrawerToggle.isDrawerIndicatorEnabled = true
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setHomeButtonEnabled(true)
	}

	/**
	 * Sets up search bar
	 */
	private fun setupSearchBar() {
		mainLayout.searchBar.setOnSearchActionListener(object : MaterialSearchBar.OnSearchActionListener {
			override fun onSearchConfirmed(text: CharSequence?) {
				// A null query becomes the text "null" here, since toString on a null CharSequence
				// yields that string.
				viewModel.getStudentClassSearchQuery().value = text.toString()
			}

			override fun onButtonClicked(buttonCode: Int) {}

			override fun onSearchStateChanged(enabled: Boolean) {
				// Collapsing the bar from its own controls also restores the toolbar and clears
				// the filter, matching the back-button path.
				if (!enabled)
					closeSearchBar()
			}

		}
		)
	}

	/**
	 * Opens search bar
	 */
	private fun openSearchBar() {
		// The search bar and toolbar share one slot: only one is visible at a time.
		mainLayout.searchBar.openSearch()
		mainLayout.searchBar.visibility = View.VISIBLE
		mainLayout.toolbar.visibility = View.GONE
	}


	/**
	 * closes search bar
	 */
	private fun closeSearchBar() {
		mainLayout.searchBar.visibility = View.GONE
		mainLayout.toolbar.visibility = View.VISIBLE
		// Clearing the query is what restores the unfiltered class list after a search.
		viewModel.getStudentClassSearchQuery().value = ""
	}

	override fun onPostCreate(savedInstanceState: Bundle?) {
		super.onPostCreate(savedInstanceState)

		// Sync the toggle's indicator with the drawer state
		actionBarDrawerToggle.syncState()
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)

		// Pass the configuration change on to the drawer toggle
		actionBarDrawerToggle.onConfigurationChanged(newConfig)
	}

	/**
	 * When creating the options menu, we add a search bar toggle button item
	 * besides the ones from navigation drawer.
	 * This function returns true so that the menu is shown
	 */
	override fun onCreateOptionsMenu(menu: Menu?): Boolean {


		// Add items to search in class
		menu?.add(
			Menu.NONE, 1, Menu.NONE,
			getString(R.string.activity_main_find_classes)
		)
			?.setIcon(R.drawable.ic_search)
			?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

		return true
	}


	/**
	 * When an option menu item is clicked, the search bar button shows search bar, or
	 * the ad quality button shows the mediation debugger.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// The drawer toggle claims the home button first; otherwise the hamburger tap would fall
		// through to the id checks.
		if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
			return true
		}

		when (item.itemId) {
			// Id 1 is the search item added in onCreateOptionsMenu. Id 2 is never added here, so
			// the debugger branch runs only if another source adds that id.
			1 -> {
				openSearchBar()
			}
			2 -> {
				AppLovinSdk.getInstance(this).showMediationDebugger()
			}
		}
		// Handled ids still reach the superclass, so the return value is whatever the base class
		// reports, not true.
		return super.onOptionsItemSelected(item)
	}

	/**
	 * Sets up navigation drawer
	 */
	private fun setupNavigationDrawer() {
		// Premium option takes you to premium activity
		val premiumButton = PrimaryDrawerItem().apply {
			this.nameRes = R.string.nav_drawer_scoredent_premium_option
			this.onDrawerItemClickListener = { _, _, _ ->
				startActivity(Intent(this@MainActivity, PremiumActivity::class.java))
				true
			}
		}

		// Settings option takes you to settings activity
		val settingsButton = PrimaryDrawerItem().apply {
			this.nameRes = R.string.nav_drawer_settings_option
			this.onDrawerItemClickListener = { _, _, _ ->
				startActivity(Intent(this@MainActivity, SettingsActivity::class.java))
				true
			}
		}

		// This about option shows a bottomsheet with app information
		val aboutButton = PrimaryDrawerItem().apply {
			this.nameRes = R.string.nav_drawer_about_app_option
			this.onDrawerItemClickListener = { _, _, _ ->
				val btsAppInfoBinding = setupAppInfoBottomsheet()
				val dialog = MaterialDialog(this@MainActivity, BottomSheet(LayoutMode.WRAP_CONTENT))
					.title(R.string.nav_drawer_about_app_option)
					.customView(view = btsAppInfoBinding.root)
					.positiveButton(R.string.all_ok_button)
				dialog.show()
				true
			}
		}

		// This privacy policy option takes you to our privacy policy webpage using default web browser
		val privacyButton = PrimaryDrawerItem().apply {
			this.nameRes = R.string.nav_drawer_privacy_policy_option
			this.onDrawerItemClickListener = { _, _, _ ->
				val browserIntent =
					Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacypolicy"))
				startActivity(browserIntent)
				true
			}
		}

		// The rate option takes you to this app's google play store page
		val rateAppButton = PrimaryDrawerItem().apply {
			this.nameRes = R.string.activity_main_rate_app
			this.onDrawerItemClickListener = { _, _, _ ->
				val playStoreIntent = Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.zendafen.education.student.score.management.scoredent")
				)
				startActivity(playStoreIntent)
				true
			}
		}

		// The more apps option takes you to view other apps on google play store
		val viewOtherAppsButton = PrimaryDrawerItem().apply {
			this.nameRes = R.string.activity_main_more_app
			this.onDrawerItemClickListener = { _, _, _ ->
				// Launches other apps from our company
				val playStoreOtherAppsIntent = Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/collection/cluster?clp=igM4ChkKEzc5NjA5NjgyMjQ0MTI0Njk1ODgQCBgDEhkKEzc5NjA5NjgyMjQ0MTI0Njk1ODgQCBgDGAA%3D:S:ANO1ljJLr30&gsr=CjuKAzgKGQoTNzk2MDk2ODIyNDQxMjQ2OTU4OBAIGAMSGQoTNzk2MDk2ODIyNDQxMjQ2OTU4OBAIGAMYAA%3D%3D:S:ANO1ljK5gHI")
				)
				startActivity(playStoreOtherAppsIntent)
				true
			}
		}

		// This part below is used to set header view - which shows a textview
		val drawerHeader = getStatusBarHeight(this).let { statusBarHeight ->
			NavDrawerMainActivityBinding.inflate(layoutInflater).appName.apply {
				// The top padding adds the status bar height so the header text is not drawn under
				// a translucent status bar.
				this.setPadding(
					dpToPixel(this@MainActivity, 4),
					dpToPixel(this@MainActivity, 4) + statusBarHeight,
					dpToPixel(this@MainActivity, 4),
					dpToPixel(this@MainActivity, 4)
				)
			}
		}

		// Set header view
		mainLayout.navDrawer.headerView = drawerHeader

		// Add 3 options to drawer and 3 sticky options at the bottom.
		mainLayout.navDrawer.itemAdapter.add(
			premiumButton, settingsButton, rateAppButton
		)
		// Sticky items stay pinned at the drawer's bottom while the main items scroll.
		mainLayout.navDrawer.addStickyDrawerItems(
			aboutButton, viewOtherAppsButton, privacyButton
		)
	}

	/**
	 * Sets up app info bottomsheet
	 */
	private fun setupAppInfoBottomsheet(): BtsAppInfoBinding {
		val btsAppInfoBinding = BtsAppInfoBinding.inflate(layoutInflater)
		btsAppInfoBinding.run {
			var appInfoContent = getString(R.string.bts_app_information_content)
			// The "(1)" placeholder is filled with the build's version name.
			appInfoContent = appInfoContent.replace("(1)", BuildConfig.VERSION_NAME)
			appInfoContent = appInfoContent.replace(
				"(2)",
				DateFormat.getDateInstance().format(BuildConfig.BUILD_TIME)
			)
			btsAppInfoBinding.appInfoContent.text = appInfoContent

			websiteButton.setOnClickListener {
				startActivity(
					Intent(
						Intent.ACTION_VIEW,
						Uri.parse(getString(R.string.educabinh_website))
					)
				)
			}
			facebookPageButton.setOnClickListener {
				startActivity(
					Intent(
						Intent.ACTION_VIEW,
						Uri.parse(getString(R.string.educabinh_facebook_page))
					)
				)
			}
		}
		return btsAppInfoBinding
	}

	/**
	 * Sets up fab
	 * When fab is clicked, we create a default class, add it and open its edit bottomsheet
	 */
	private fun setupFloatingActionButton() {
		mainLayout.fab.setOnClickListener {
			// The class is stored before the editor opens, so cancelling the editor still leaves a
			// default class in the list.
			val studentClass = createDefaultStudentClass()
			// Add new class to database
			viewModel.addStudentClass(studentClass)
			editStudentClassInfo(studentClass)
		}
	}

    /**
     * When creating/editing a class, a bottomsheet dialog is shown
     * to collect class name and description
     */
	private fun editStudentClassInfo(studentClass: StudentClass) {
		EditStudentClassBottomSheet(this, studentClass)
			.editStudentClassInfo { id, newClassName, newClassInfo ->
			viewModel.updateStudentClass(id) {
				it.className = newClassName
				it.classInformation = newClassInfo
			}
		}

	}

	/**
	 * Sets up class recyclerview.
	 * The recyclerview shows all student classes that you created.
	 * The recylerview use fast adapter to speed up its performance.
	 * When a class is selected, its id is stored as the current class and StudentClassActivity is launched
	 */
	private fun setupClassRecyclerView() {
		val itemAdapter = ItemAdapter<StudentClassItem>()
		val fastAdapter = FastAdapter.with(itemAdapter)

		// Set up recyclerview
		mainLayout.classRecyclerView.run {
			this.layoutManager = LinearLayoutManager(this.context)
			this.adapter = fastAdapter
		}

		// Disable change animation
		mainLayout.classRecyclerView.itemAnimator?.changeDuration = 0L

		// When a class is selected, store it as the current class and launch a new activity
		fastAdapter.onClickListener = { _, _, studentClassItem, _ ->
			val appStateManager = getDefaultScope().get<AppStateManager>()
			appStateManager.currentStudentClassId = studentClassItem.studentClass.id
			startActivity(Intent(this, StudentClassActivity::class.java))
			false
		}

		// Sets up button click
		fastAdapter.onChildViewClickListener(
			{ RvItemStudentClassBinding.bind(it).moreButton },
			{ v, _, _, studentClassItem ->
				val studentClass = studentClassItem.studentClass

				PopupMenu(this, v).apply {
					// Add menu items
					menu.add(
						Menu.NONE,
						1,
						1,
						getString(R.string.activity_change_class_color_option)
					)
					menu.add(
						Menu.NONE,
						2,
						2,
						getString(R.string.activity_edit_class_information_option)
					)
					menu.add(
						Menu.NONE,
						3,
						3,
						getString(R.string.activity_delete_class_option)
					)

					setOnMenuItemClickListener {
						when (it.itemId) {
							// When "Change class color" is clicked, we show a color picker
							1 -> {
								val colorArray =
									resources.getIntArray(R.array.app_color)
								MaterialDialog(this@MainActivity)
									.title(R.string.bts_choose_class_color_title)
									.colorChooser(colors = colorArray) { _, newClassColor ->
										viewModel.updateStudentClass(studentClass.id) {
											it.classColor = newClassColor
										}
									}
									.show()
							}
							// The edit class information will open the
							// edit class information bottom sheet
							2 -> {
								editStudentClassInfo(studentClass)
							}
							// The delete option will delete the student class from the current database
							3 -> {
								// Deletion runs immediately with no confirmation step.
								viewModel.deleteStudentClass(studentClass.id)
							}
						}

						// Every menu click is reported as handled, including unknown ids.
						true

					}
				}.show()
			}
		)

		// Observe student class list for changes
		viewModel
			.getStudentClassList()
			.observe(this) {
				// A fresh item is built for every class on each emission, holding this activity as
				// its context for string lookup.
				val newList = it.map { studentClass ->
					StudentClassItem(
						this,
						studentClass
					)
				}
				// The diff matches old and new rows by identifier, so a class keeps its row
				// position across edits while its content is replaced.
				FastAdapterDiffUtil.set(itemAdapter, newList)
			}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Bind layout

		mainLayout = ActivityMainBinding.inflate(layoutInflater)
		setContentView(mainLayout.root)

		// The drawer is set up before the action bar, but both only need the inflated layout; the
		// toggle must exist before onPostCreate calls syncState.
		setupNavigationDrawer()
		setupActionBar()
		setupSearchBar()
		// Observing here ties list updates to this activity's lifecycle.
		setupClassRecyclerView()
		setupFloatingActionButton()
	}

	override fun onBackPressed() {
		val drawer = mainLayout.drawerLayout
		// Back closes the drawer first, then the search bar, and only then asks before finishing.
		if (drawer.isDrawerOpen(mainLayout.navDrawer)) {
			drawer.closeDrawer(mainLayout.navDrawer)
		} else if (mainLayout.searchBar.visibility == View.VISIBLE) {
			closeSearchBar()
		} else {
			MaterialDialog(this)
				.message(R.string.dialog_quit_message)
				.positiveButton(R.string.all_ok_button) { finish() }
				.show()
		}
	}

	class StudentClassItem(
		val context: Context,
		val studentClass: StudentClass
	) : AbstractBindingItem<RvItemStudentClassBinding>() {
		/**
		 * The id must parse as a UUID string, or construction throws. Only its high 64 bits become
		 * the identifier, so two ids sharing those bits would look like the same item to the diff.
		 */
		override var identifier: Long = UUID.fromString(studentClass.id).mostSignificantBits

		override fun bindView(binding: RvItemStudentClassBinding, payloads: List<Any>) {
			binding.run {
				className.text = studentClass.className
				className.setTextColor(studentClass.classColor)
				classStat.text = context.getString(
					R.string.rv_item_student_class_stat
				).replace(
					"(1)",
					studentClass.numberOfStudent.toString()
				).replace(
					"(2)",
					studentClass.numberOfExam.toString()
				)

				studentClassCardView.strokeColor = studentClass.classColor
			}
		}

		override fun createBinding(
			inflater: LayoutInflater,
			parent: ViewGroup?
		): RvItemStudentClassBinding {
			return RvItemStudentClassBinding.inflate(inflater, parent, false)
		}

		override val type: Int = R.id.rv_studentclass

		/**
		 * Always false, so the diff never treats an old and new item as equal and rebinds every
		 * row on each list update; the zero change duration above keeps that rebinding from
		 * flashing.
		 */
		override fun equals(other: Any?): Boolean {
			return false
		}

		/**
		 * All items share one hash, consistent with equals never matching; the view type is the
		 * only value they have in common.
		 */
		override fun hashCode(): Int {
			return type
		}
	}

	/**
	 * Resolved lazily on first use, which happens during onCreate setup, after the activity is
	 * attached.
	 */
	private val viewModel by viewModel<MainViewModel>()
}
