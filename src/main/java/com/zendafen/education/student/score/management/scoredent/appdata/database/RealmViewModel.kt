package com.zendafen.education.student.score.management.scoredent.appdata.database

import androidx.lifecycle.ViewModel
import io.realm.Realm
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Holds one Realm for the main thread, opened when the model is built and closed in onCleared.
 */
open class RealmViewModel(private val database: AppDatabase): ViewModel() {

    protected val realm : Realm = database.openDatabase()

    // Runs the function with its own Realm instance on the given dispatcher and closes it afterwards
    suspend fun<T> runInBackground(dispatcher: CoroutineDispatcher, function: (Realm) -> T): T{
        return withContext(dispatcher){
            val mRealm: Realm = database.openDatabase()
            // Closed even when the function throws. Results are returned after close, so live Realm
            // objects in them can no longer be read; return plain values.
            try { function(mRealm) } finally { mRealm.close() }
        }
    }

    override fun onCleared() {
        realm.close()
        super.onCleared()
    }
}
