/*
 * Loads the student class that AppStateManager marks as current once, when the view model is
 * built, so AnalyzeActivity can take its title and colors from it.
 */
package com.zendafen.education.student.score.management.scoredent.activity

import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.util.getStudentClass
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class AnalyzeViewModel(
    database: AppDatabase,
) : RealmViewModel(
    database,
), KoinComponent {
    private val studentClassId: String = get<AppStateManager>().currentStudentClassId
    /**
     * Takes the first result and asserts it is non-null, so an empty result or a null first
     * element throws; a class with this id must exist before the activity opens.
     */
    val studentClass: StudentClass = realm.getStudentClass(studentClassId)[0]!!
}
