/*
 * Exposes Realm query results as LiveData, listening for Realm changes only while observers are
 * active and removing that listener when none remain.
 */
package com.zendafen.education.student.score.management.scoredent.appdata.database

import androidx.lifecycle.MutableLiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

class RealmLiveData<T : RealmModel>(private val realmResults: RealmResults<T>) :
    MutableLiveData<RealmResults<T>>(realmResults) {

    private val onChangeListener = RealmChangeListener<RealmResults<T>> {
        value = it
    }

    override fun onActive() {
        realmResults.addChangeListener(onChangeListener)
        // Re-emits so changes missed while inactive reach observers.
        value = realmResults
    }

    override fun onInactive() {
        realmResults.removeChangeListener(onChangeListener)
    }
}
