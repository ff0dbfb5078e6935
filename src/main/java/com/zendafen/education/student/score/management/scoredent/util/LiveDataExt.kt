/*
 * Helpers that build LiveData around a value or around Realm results.
 */
package com.zendafen.education.student.score.management.scoredent.util

import androidx.lifecycle.MutableLiveData
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmLiveData
import io.realm.RealmModel
import io.realm.RealmResults

fun <T> MutableLiveData<T>.mutation(actions: MutableLiveData<T>.() -> Unit) {
    actions()
    // Reassigning the same object makes LiveData notify observers after an in-place change.
    // setValue must run on the main thread.
    value = value
}

fun <T> T.toMutableLiveData() = MutableLiveData(this)

fun <T : RealmModel> RealmResults<T>.toRealmLiveData() =
    RealmLiveData(this)
