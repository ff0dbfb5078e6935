/*
 * Realm model for a grading scale: a list of Grade ranges, a default letter and point, and score
 * bounds that run from 0.0 to 10.0 unless changed.
 */
package com.zendafen.education.student.score.management.scoredent.appdata.database

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class GpaSystem : RealmObject() {

    @PrimaryKey var id: String = UUID.randomUUID().toString()
    var gradeList: RealmList<Grade> = RealmList()
    var defaultGradeLetter: String = "F"
    var defaultGradePoint: Double = 0.0
    var maxScore: Double = 10.0
    var minScore: Double = 0.0

}
