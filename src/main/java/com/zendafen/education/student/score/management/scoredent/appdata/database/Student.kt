package com.zendafen.education.student.score.management.scoredent.appdata.database

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID

/**
 * Realm model for a student, keyed by a random UUID string made at construction.
 */
open class Student :
    RealmObject() {
    @PrimaryKey
    private var id: String = ""
    private var studentName: String = ""
    /**
     * Defaults to the creation time rather than a real birthday until it is set.
     */
    private var studentBirthday: Date = Date()
    /**
     * The image is kept as a URI string plus its MIME type; empty strings mean no image is set.
     */
    private var studentImageUri: String = ""
    private var studentImageMimeType: String = ""
    private var studentInformation: String = ""
    init{
        this.id = UUID.randomUUID().toString()
        this.studentName = ""
        this.studentBirthday = Date()
        this.studentImageUri = ""
        this.studentImageMimeType = ""
        this.studentInformation = ""
    }

    fun getId(): String {
        return id
    }
    fun setId(id: String) {
        this.id = id
    }
    fun getStudentName(): String {
        return studentName
    }
    fun setStudentName(studentName: String) {
        this.studentName = studentName
    }
    fun getStudentBirthday(): Date {
        return studentBirthday
    }
    fun setStudentBirthday(studentBirthday: Date) {
        this.studentBirthday = studentBirthday
    }
    fun getStudentImageUri(): String {
        return studentImageUri
    }
    fun setStudentImageUri(studentImageUri: String) {
        this.studentImageUri = studentImageUri
    }
    fun getStudentImageMimeType(): String {
        return studentImageMimeType
    }
    fun setStudentImageMimeType(studentImageMimeType: String) {
        this.studentImageMimeType = studentImageMimeType
    }
    fun getStudentInformation(): String {
        return studentInformation
    }
    fun setStudentInformation(studentInformation: String) {
        this.studentInformation = studentInformation
    }
}
