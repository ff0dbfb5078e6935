/*
 * Loads the student class whose id is held in the app state, for the exam-info screen.
 */
package com.zendafen.education.student.score.management.scoredent.activity

import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.util.getStudentClass
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ExamInfoViewModel(database: AppDatabase) : RealmViewModel(database), KoinComponent {

    val studentClassId = get<AppStateManager>().currentStudentClassId

    /**
     * Both fields are read once at construction; indexing an empty result or meeting a null first
     * element throws here.
     */
    val studentClass: StudentClass = realm.getStudentClass(studentClassId)[0]!!

}
