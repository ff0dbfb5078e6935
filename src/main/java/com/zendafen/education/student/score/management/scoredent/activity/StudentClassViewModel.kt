/*
 * Exposes the current student class, whose id comes from AppStateManager, both as observable
 * Realm-backed live data and as a direct lookup on the inherited realm.
 */
package com.zendafen.education.student.score.management.scoredent.activity

import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmLiveData
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.util.getStudentClass
import com.zendafen.education.student.score.management.scoredent.util.toRealmLiveData
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class StudentClassViewModel(database: AppDatabase) : RealmViewModel(database), KoinComponent {
    /**
     * Read once when the view model is built, so later changes to the current class id do not
     * reach this instance.
     */
    private val studentClassId = get<AppStateManager>().currentStudentClassId

    val studentClass: RealmLiveData<StudentClass> by lazy {
        realm.getStudentClass(studentClassId).toRealmLiveData()
    }

    /**
     * Runs the same query as studentClass and takes its first element; the !! throws if that
     * element is null.
     */
    fun getFirstStudentClass(): StudentClass = realm.getStudentClass(studentClassId)[0]!!
}
