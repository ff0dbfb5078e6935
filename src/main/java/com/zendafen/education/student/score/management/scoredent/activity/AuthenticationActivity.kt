/*
 * Password gate shown before the main screen when a password is enabled. Each tap on the unlock
 * button checks the typed text with SecretDataManager. A match opens MainActivity and finishes
 * this screen, so pressing back does not return to it. A mismatch shows an error as red helper
 * text under the input.
 */
package com.zendafen.education.student.score.management.scoredent.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zendafen.education.student.score.management.scoredent.R
import com.zendafen.education.student.score.management.scoredent.appdata.SecretDataManager
import com.zendafen.education.student.score.management.scoredent.databinding.ActivityAuthenticationBinding
import org.koin.android.ext.android.get

class AuthenticationActivity : AppCompatActivity() {

    private lateinit var mainLayout: ActivityAuthenticationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mainLayout = ActivityAuthenticationBinding.inflate(layoutInflater)
        setContentView(this.mainLayout.root)
        setupUnlockButton()
    }

    private fun setupUnlockButton() {
        mainLayout.unlockButton.setOnClickListener {
            // The field is read at tap time, so an empty field is passed on as an empty string.
            val enteredPassword = mainLayout.passwordEditText.text.toString()
            val secretDataManager: SecretDataManager = get()
            val isPasswordCorrect = secretDataManager.isPasswordCorrect(enteredPassword)
            if (isPasswordCorrect) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                // Repeated failures set the same message again, and nothing in this listener
                // clears it before the next attempt.
                mainLayout.passwordInputLayout.apply {
                    helperText = getString(R.string.activity_authentication_error)
                    setHelperTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@AuthenticationActivity,
                                android.R.color.holo_red_light
                            )
                        )
                    )
                }
            }
        }
    }
}
