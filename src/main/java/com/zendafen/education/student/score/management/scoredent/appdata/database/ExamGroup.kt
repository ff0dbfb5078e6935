/*
 * Realm model for a group of exams, keyed by a random UUID; migration step 3 reads its examList to
 * give each Score its examGroupId.
 */
package com.zendafen.education.student.score.management.scoredent.appdata.database

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class ExamGroup : RealmObject() {

    @PrimaryKey var id: String = UUID.randomUUID().toString()
    var examGroupName: String = ""
    var examGroupCredits: Int = 1
    var examGroupInformation: String = ""
    var examList: RealmList<Exam> = RealmList()

}
