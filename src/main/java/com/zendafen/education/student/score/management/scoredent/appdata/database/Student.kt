/*
 * Realm model for a student; a new one gets a random UUID primary key, empty text fields and the
 * current date as birthday.
 */
package com.zendafen.education.student.score.management.scoredent.appdata.database

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID

open class Student :
    RealmObject() {
    @PrimaryKey
    var id: String = UUID.randomUUID().toString()
    var studentName: String = ""
    var studentBirthday: Date = Date()
    var studentImageUri: String = ""
    var studentImageMimeType: String = ""
    var studentInformation: String = ""
}
