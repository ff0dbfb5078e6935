package com.zendafen.education.student.score.management.scoredent.appdata.database

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

/**
 * Realm model class; it stays open so Realm can subclass it.
 * A new Grade starts with a fresh random id, letter "A" and point 4.0, while both score bounds
 * stay 0.0 until set.
 */
open class Grade :
    RealmObject() {
    @PrimaryKey
    var id: String = UUID.randomUUID().toString()
    var fromScore: Double = 0.0
    var toScore: Double = 0.0
    var gradeLetter: String = "A"
    var gradePoint: Double = 4.0
}
