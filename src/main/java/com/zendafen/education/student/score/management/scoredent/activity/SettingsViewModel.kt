/*
 * Writes the minimum or maximum score onto the first GpaSystem record, using the realm inherited
 * from RealmViewModel. The writes run in asynchronous transactions, so each call returns before
 * the data is stored.
 */
package com.zendafen.education.student.score.management.scoredent.activity

import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.GpaSystem
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmViewModel

class SettingsViewModel(database: AppDatabase): RealmViewModel(database) {

    fun updateMinimumScore(minimumScore: Double) {
        realm.executeTransactionAsync {
            // If no GpaSystem record exists, findFirst returns null and the transaction changes
            // nothing.
            it.where(GpaSystem::class.java)
                .findFirst()
                ?.minScore = minimumScore
        }
    }

    fun updateMaximumScore(maximumScore: Double) {
        realm.executeTransactionAsync {
            it.where(GpaSystem::class.java)
                .findFirst()
                ?.maxScore = maximumScore
        }
    }
}
