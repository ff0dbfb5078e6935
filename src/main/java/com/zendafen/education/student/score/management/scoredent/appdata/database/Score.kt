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
    @PrimaryKey
    private var id: String = ""
    private var studentId: String = ""
    private var examGroupId: String = ""
    private var examId: String = ""
    /**
     * A score of -1.0 is the value before a score is set; real scores are expected to be zero or
     * more.
     */
    private var score: Double = -1.0
    private var scoreDate: Date = Date()
    private var scoreComment: String = ""
    private var fileList: RealmList<File> = RealmList<File>()

    /**
     * Every new Score gets a fresh random id; setId overrides it, and the id must stay unique
     * because it is the primary key.
     */
    init{
        this.id = UUID.randomUUID().toString()
        this.studentId = ""
        this.examGroupId = ""
        this.examId = ""
        this.score = -1.0
        // Date() is the moment the object is built, so the default score date is the creation
        // time.
        this.scoreDate = Date()
        this.scoreComment = ""
        this.fileList = RealmList<File>()
    }

    fun getId(): String {
        return id
    }

    fun setId(id: String) {
        this.id = id
    }

    fun getStudentId(): String {
        return studentId
    }

    fun setStudentId(studentId: String) {
        this.studentId = studentId
    }

    fun getExamGroupId(): String {
        return examGroupId
    }

    fun setExamGroupId(examGroupId: String) {
        this.examGroupId = examGroupId
    }

    fun getExamId(): String {
        return examId
    }

    fun setExamId(examId: String) {
        this.examId = examId
    }

    fun getScore(): Double {
        return score
    }

    fun setScore(score: Double) {
        this.score = score
    }

    fun getScoreDate(): Date {
        return scoreDate
    }

    fun setScoreDate(scoreDate: Date) {
        this.scoreDate = scoreDate
    }

    fun getScoreComment(): String {
        return scoreComment
    }

    fun setScoreComment(scoreComment: String) {
        this.scoreComment = scoreComment
    }

    /**
     * Returns the live list; changes to a managed object must run inside a write transaction.
     */
    fun getFileList(): RealmList<File> {
        return fileList
    }

    fun setFileList(fileList: RealmList<File>) {
        this.fileList = fileList
    }


}
