/*
 * Hosts the settings fragment from Koin below the toolbar. For users who are not premium, it also
 * shows a banner ad with auto refresh, and it requests an ad only when the device is not a test
 * lab device.
 */
package com.zendafen.education.student.score.management.scoredent.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zendafen.education.student.score.management.scoredent.appdata.PremiumDataManager
import com.zendafen.education.student.score.management.scoredent.databinding.ActivitySettingsBinding
import com.zendafen.education.student.score.management.scoredent.util.isTestLabDevices
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getDefaultScope

class SettingsActivity : AppCompatActivity() {

    private lateinit var layout: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        layout = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(layout.root)

        setSupportActionBar(layout.toolbar)

        supportFragmentManager.beginTransaction()
            .replace(layout.settingsArea.id, getDefaultScope().get<SettingsFragment>())
            .commit()

        // Premium users skip this block, so the ad view keeps the visibility set in the layout.
        if (get<PremiumDataManager>().isPremiumUser().not()) {
            layout.adView.visibility = View.VISIBLE
            layout.adView.startAutoRefresh()
            // On test lab devices the ad view is still visible and refreshing, but no initial load
            // request is made.
            if (isTestLabDevices(this).not()) {
                layout.adView.loadAd()
            }
        }
    }
}
