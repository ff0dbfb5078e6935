/*
 * Realm model for one exam with its date, credits and attached File list; each new object gets a
 * random UUID key.
 */
package com.zendafen.education.student.score.management.scoredent.appdata.database

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID

open class Exam : RealmObject() {

    @PrimaryKey var id: String = UUID.randomUUID().toString()
    var examName: String = ""
    var examDate: Date = Date()
    var examCredits: Int = 1
    var examGroupOwnerId: String = ""
    var examInformation: String = ""
    /**
     * Added in schema version 5.
     */
    var fileList: RealmList<File> = RealmList()

}
