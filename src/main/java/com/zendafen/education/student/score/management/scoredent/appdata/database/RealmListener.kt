package com.zendafen.education.student.score.management.scoredent.appdata.database

import io.realm.Realm
import io.realm.RealmChangeListener

/**
 * Wraps one no-argument callback so it runs after any change to the given Realm.
 */
class RealmListener(private val realm: Realm, private val onChangeListener: () -> Unit) {
    // Kept as one instance so that removeListener removes the same listener that was added
    private val realmChangeListener = RealmChangeListener<Realm> { onChangeListener() }

    /**
     * Call on the thread that owns the Realm, and pair it with removeListener.
     */
    fun addListener() {
        realm.addChangeListener(realmChangeListener)
    }

    fun removeListener() {
        realm.removeChangeListener(realmChangeListener)
    }
}
