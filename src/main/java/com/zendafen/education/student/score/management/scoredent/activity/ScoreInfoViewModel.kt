/*
 * Loads the student class that the app state marks as current, using the Realm instance from
 * RealmViewModel. The id and the class are both read once, when the view model is constructed.
 */
package com.zendafen.education.student.score.management.scoredent.activity

import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.util.getStudentClass
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ScoreInfoViewModel(database: AppDatabase) : RealmViewModel(database), KoinComponent {

    val studentClassId: String = get<AppStateManager>().currentStudentClassId
    /**
     * Takes the first match and forces it non-null, so a null there fails construction.
     */
    val studentClass: StudentClass = realm.getStudentClass(studentClassId)[0]!!
}
