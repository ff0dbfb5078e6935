/*
 * Looks up StudentClass rows by id and reads the single stored GpaSystem, both on the Realm they
 * are called on.
 */
package com.zendafen.education.student.score.management.scoredent.util

import com.zendafen.education.student.score.management.scoredent.appdata.database.GpaSystem
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import io.realm.Realm
import io.realm.RealmResults

fun Realm.getStudentClass(studentClassId: String): RealmResults<StudentClass> {
    return this.where(StudentClass::class.java)
            .equalTo("id", studentClassId)
            .findAll()
}

fun Realm.getGpaSystem(): GpaSystem {
    // Takes the first GpaSystem row; if none is stored, !! throws instead of returning null.
    return this.where(GpaSystem::class.java).limit(1).findFirst()!!
}
