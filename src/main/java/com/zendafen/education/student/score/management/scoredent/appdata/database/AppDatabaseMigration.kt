/*
 * Upgrades an on-disk Realm schema one step at a time from oldVersion to version 5, using the
 * dynamic schema with class and field names given as strings. currentVersion advances after each
 * step, so an old file runs every later step in order. For example, a version 2 file runs steps 3,
 * 4 and 5.
 */
package com.zendafen.education.student.score.management.scoredent.appdata.database

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

class AppDatabaseMigration : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema
        var currentVersion = oldVersion

        //Version 2
        if (currentVersion == 1L) {
            schema
                .create("File")
                .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("uri", String::class.java, FieldAttribute.REQUIRED)
                .addField("mimeType", String::class.java, FieldAttribute.REQUIRED)

            schema
                .get("Score")
                ?.addRealmListField("fileList", schema["File"]!!)
            currentVersion++
        }

        //Version 3
        if (currentVersion == 2L) {
            schema
                .get("Score")
                ?.addField("examGroupId", String::class.java, FieldAttribute.REQUIRED)
            // Pairs each ExamGroup id with the ids of the exams in its examList; these pairs are
            // used to fill the new Score field.
            val examGroupIdAndExamIdListPairGroup = realm
                .where("ExamGroup")
                .findAll()
                .map { examGroup ->
                    examGroup["id"] as String to examGroup.getList("examList").map { exam -> exam["id"] as String }
                }
            val scoreList = realm.where("Score").findAll()
            scoreList.forEach { score ->
                val examGroupId = examGroupIdAndExamIdListPairGroup.first { pair -> pair.second.contains(score["examId"]) }.first
                score["examGroupId"] = examGroupId
            }
            currentVersion++
        }

        //Version 4
        if (currentVersion == 3L) {
            schema
                .get("File")
                ?.addField("fileName", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("fileInformation", String::class.java, FieldAttribute.REQUIRED)
            currentVersion++
        }

        //Version 5
        if(currentVersion == 4L) {
            schema
                .get("Exam")
                ?.addRealmListField("fileList", schema["File"]!!)
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is RealmMigration
    }

    override fun hashCode(): Int {
        return 101
    }

}
