/*
 * Realm model for an attachment: URI, MIME type, name and notes, keyed by a random UUID and linked
 * from Score and Exam file lists.
 */
package com.zendafen.education.student.score.management.scoredent.appdata.database

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class File : RealmObject() {

    @PrimaryKey var id: String = UUID.randomUUID().toString()
    var fileName: String = ""
    var fileInformation: String = ""
    var uri: String = ""
    var mimeType: String = ""

}
