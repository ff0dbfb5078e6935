package com.zendafen.education.student.score.management.scoredent.appdata.database

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID

/**
 * Realm model for one score, linked to a student, exam group and exam only by id strings, not by
 * Realm relations.
 */
open class Score :
    RealmObject() {
    /**
     * Every new Score gets a fresh random id; the id must stay unique because it is the primary
     * key.
     */
    @PrimaryKey
    var id: String = UUID.randomUUID().toString()
    var studentId: String = ""
    var examGroupId: String = ""
    var examId: String = ""
    /**
     * A score of -1.0 is the value before a score is set; real scores are expected to be zero or
     * more.
     */
    var score: Double = -1.0
    // Date() is the moment the object is built, so the default score date is the creation
    // time.
    var scoreDate: Date = Date()
    var scoreComment: String = ""
    /**
     * The live list; changes to a managed object must run inside a write transaction.
     */
    var fileList: RealmList<File> = RealmList<File>()
}
