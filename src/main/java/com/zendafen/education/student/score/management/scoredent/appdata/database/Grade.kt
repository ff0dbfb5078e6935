package com.zendafen.education.student.score.management.scoredent.appdata.database

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

/**
 * Realm model class; it stays open with private fields so Realm can subclass it and track every
 * field through the getters and setters.
 */
open class Grade :
    RealmObject() {
    @PrimaryKey
    private var id: String = ""
    private var fromScore: Double = 0.0
    private var toScore: Double = 0.0
    private var gradeLetter: String = ""
    private var gradePoint: Double = 0.0

    /**
     * A new Grade starts with a fresh random id, letter "A" and point 4.0, while both score bounds
     * stay 0.0 until set.
     */
    init {
        this.id = UUID.randomUUID().toString()
        this.gradeLetter = "A"
        this.gradePoint = 4.0
    }

    fun getId(): String {
        return id
    }
    fun setId(id: String){
        this.id = id
    }
    fun getFromScore(): Double {
        return fromScore
    }
    fun setFromScore(fromScore: Double){
        this.fromScore = fromScore
    }
    fun getToScore(): Double {
        return toScore
    }
    fun setToScore(toScore: Double) {
        this.toScore = toScore
    }
    fun getGradeLetter(): String {
        return gradeLetter
    }
    fun setGradeLetter(gradeLetter: String) {
        this.gradeLetter = gradeLetter
    }
    fun getGradePoint(): Double {
        return gradePoint
    }
    fun setGradePoint(gradePoint: Double) {
        this.gradePoint = gradePoint
    }
}
