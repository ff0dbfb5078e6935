package com.zendafen.education.student.score.management.scoredent.appdata.database

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

/**
 * Realm model for a class that owns real Realm links to its students, exam groups and scores.
 */
open class StudentClass :
    RealmObject() {
    @PrimaryKey
    var id: String = UUID.randomUUID().toString()
    var className: String = ""
    var classInformation: String = ""
    /**
     * The default colour value is 1; other values are whatever the caller sets.
     */
    var classColor: Int = 1
    /**
     * These lists hold links, not copies, so removing an entry does not delete the linked object.
     * Replacing a list swaps every link at once, and a managed object still needs a write
     * transaction for it.
     */
    var studentList: RealmList<Student> = RealmList()
    var examGroupList: RealmList<ExamGroup> = RealmList()
    var scoreList: RealmList<Score> = RealmList()
}
