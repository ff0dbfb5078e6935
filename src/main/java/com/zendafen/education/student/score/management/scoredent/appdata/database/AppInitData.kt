/*
 * Seeds a new database with one default GpaSystem that maps score ranges to grade letters and
 * points; Realm runs it as the initial-data transaction.
 */
package com.zendafen.education.student.score.management.scoredent.appdata.database

import com.zendafen.education.student.score.management.scoredent.util.createGpaSystem
import com.zendafen.education.student.score.management.scoredent.util.createGrade
import io.realm.Realm

class AppInitData : Realm.Transaction {

    override fun execute(realm: Realm) {
        initGradeConverter(realm)
    }

    private fun initGradeConverter(realm: Realm) {
        val gradeConverter = createGpaSystem(
            defaultGradeLetter = "F",
            defaultGradePoint = 0.0,
            createGrade(8.5, 10.0, "A", 4.0),
            createGrade(7.0, 8.4, "B", 3.0),
            createGrade(5.5, 6.9, "C", 2.0),
            createGrade(4.0, 5.4, "D", 1.0),
        )
        // Inserts or replaces by primary key, so running it again does not duplicate a GpaSystem
        // with the same id.
        realm.copyToRealmOrUpdate(gradeConverter)
    }

    override fun equals(other: Any?): Boolean {
        return other is AppInitData
    }

    override fun hashCode(): Int {
        return 100
    }

}
