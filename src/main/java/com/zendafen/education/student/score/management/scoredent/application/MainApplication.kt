/*
 * Sets up the app process by installing MultiDex when the base context is attached. In onCreate it
 * then initializes Realm, starts Koin with the Android context and a list of modules, and finally
 * applies the saved light or dark theme. The theme step reads SettingsDataManager through Koin, so
 * it must run after startKoin. The class also declares Koin modules for data managers, view models
 * and two named fragment scopes.
 */
package com.zendafen.education.student.score.management.scoredent.application

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import androidx.appcompat.app.AppCompatDelegate
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.PremiumDataManager
import com.zendafen.education.student.score.management.scoredent.appdata.SecretDataManager
import com.zendafen.education.student.score.management.scoredent.appdata.SettingsDataManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.activity.AnalyzeViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExamGroupGradeDistributionViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExamScoreDistributionViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExamStatisticViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.StudentAverageScoreViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.analyze.StudentScoreDistributionViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.studentclass.ExamFragmentViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.studentclass.ScoreFragmentViewModel
import com.zendafen.education.student.score.management.scoredent.fragment.studentclass.StudentFragmentViewModel
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import io.realm.Realm
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.qualifier.named
import org.koin.dsl.module

class MainApplication : Application() {

	/**
	 * The factory hands out a new AppDatabase on every request, while each single is created once
	 * and then shared for as long as the Koin context lives. AppStateManager receives the
	 * Application, and the next two managers receive the Android context registered in onCreate.
	 */
	val appData = module {
		factory {
			AppDatabase()
		}
		single {
			AppStateManager(androidApplication())
		}
		single {
			SecretDataManager(androidContext())
		}
		single {
			SettingsDataManager(androidContext())
		}
		single {
			PremiumDataManager()
		}
	}

	/**
	 * Each definition resolves its first constructor argument by type with get(), and some also
	 * receive the Application; Koin's viewModel DSL ties each instance to its owner's ViewModel
	 * lifecycle.
	 */
	val viewModel = module {
		viewModel {
			StudentFragmentViewModel(get())
		}
		viewModel {
			ExamFragmentViewModel(get(), androidApplication())
		}
		viewModel {
			ScoreFragmentViewModel(get(), androidApplication())
		}
		viewModel {
			AnalyzeViewModel(get())
		}
		viewModel {
			StudentAverageScoreViewModel(get(), androidApplication())
		}
		viewModel {
			ExamStatisticViewModel(get())
		}
		viewModel {
			StudentScoreDistributionViewModel(get(), androidApplication())
		}
		viewModel {
			ExamGroupGradeDistributionViewModel(get())
		}
		viewModel {
			ExamScoreDistributionViewModel(get())
		}
	}

	/**
	 * A fragment declared scoped is created once per open scope instance of that name and reused
	 * until the scope closes; each definition object just calls a no-argument constructor.
	 */
	val fragment = module {
		scope(named("studentClass")) {
			scoped(definition = StudentFragmentDefinition)
			scoped(definition = ExamFragmentDefinition)
			scoped(definition = ScoreFragmentDefinition)
			scoped(definition = AnalyzeFragmentDefinition)
		}
		scope(named("analyze")) {
			scoped(definition = StudentAverageScoreFragmentDefinition)
			scoped(definition = StudentScoreDistributionFragmentDefinition)
			scoped(definition = ExamStatisticFragmentDefinition)
			scoped(definition = ExamScoreDistributionFragmentDefinition)
			scoped(definition = ExamGroupScoreDistributionFragmentDefinition)
		}
	}

	override fun attachBaseContext(base: Context?) {
		super.attachBaseContext(base)
		// Installed right after super.attachBaseContext, which runs before onCreate, so classes in
		// secondary dex files can load once startup code runs.
		MultiDex.install(this)
	}

	override fun onCreate() {
		Logger.d("SafeDK|SafeDK: App> Lcom/zendafen/education/student/score/management/scoredent/application/MainApplication;->onCreate()V")
		DexBridge.appClassOnCreateBefore(this)
		super.onCreate()

		// Realm is initialized before startKoin, so it is ready before any Koin-created object can
		// use it.
		Realm.init(this)
		startKoin {
			androidLogger(Level.ERROR)
			androidContext(this@MainApplication)
			modules(listOf(
				appData,
				com.zendafen.education.student.score.management.scoredent.application.viewModel,
				FragmentModule
			))
		}
		setupAppTheme()
	}

	/**
	 * get resolves the SettingsDataManager single, so this would fail if called before startKoin.
	 */
	private fun setupAppTheme() {
		// LIGHT_THEME forces MODE_NIGHT_NO and DARK_THEME forces MODE_NIGHT_YES; any other value
		// leaves the default night mode unchanged.
		when (get<SettingsDataManager>().appTheme) {
			SettingsDataManager.AppTheme.LIGHT_THEME -> {
				AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
			}
			SettingsDataManager.AppTheme.DARK_THEME -> {
				AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
			}
			else -> {
			}
		}
	}
}
