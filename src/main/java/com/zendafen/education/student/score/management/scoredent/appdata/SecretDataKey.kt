/*
 * Key names that SecretDataManager uses in encrypted preferences for the reward-ad flag, password
 * data and database key.
 */
package com.zendafen.education.student.score.management.scoredent.appdata

object SecretDataKey {
    const val WATCH_REWARD_ADS = "watch_reward_ads"
    const val IS_PASSWORD_ENABLE = "is_password_enable"
    const val PASSWORD_SALT = "password_salt"
    const val PASSWORD_HASH = "password_hash"
    const val DATABASE_KEY = "database_key"
}
