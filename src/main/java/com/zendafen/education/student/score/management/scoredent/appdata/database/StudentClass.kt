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
    private var id: String = ""
    private var className: String = ""
    private var classInformation: String = ""
    /**
     * The default colour value is 1; other values are whatever the caller sets.
     */
    private var classColor: Int = 1
    /**
     * These lists hold links, not copies, so removing an entry does not delete the linked object.
     */
    private var studentList: RealmList<Student> = RealmList()
    private var examGroupList: RealmList<ExamGroup> = RealmList()
    private var scoreList: RealmList<Score> = RealmList()

    init{
        this.id = UUID.randomUUID().toString()
        this.className = ""
        this.classInformation = ""
        this.classColor = 1
        this.studentList = RealmList()
        this.examGroupList = RealmList()
        this.scoreList = RealmList()
    }

    fun getId():String{
        return this.id
    }
    fun setId(id:String){
        this.id = id
    }

    fun getClassName():String{
        return this.className
    }
    fun setClassName(className:String){
        this.className = className
    }

    fun getClassInformation():String{
        return this.classInformation
    }
    fun setClassInformation(classInformation:String){
        this.classInformation = classInformation
    }

    fun getClassColor():Int{
        return this.classColor
    }
    fun setClassColor(classColor:Int){
        this.classColor = classColor
    }

    /**
     * The live list is returned; edits on a managed class need a write transaction.
     */
    fun getStudentList():RealmList<Student>{
        return this.studentList
    }
    /**
     * Replacing the list swaps every link at once, and a managed object still needs a write
     * transaction for it.
     */
    fun setStudentList(studentList:RealmList<Student>){
        this.studentList = studentList
    }

    fun getExamGroupList():RealmList<ExamGroup>{
        return this.examGroupList
    }
    fun setExamGroupList(examGroupList:RealmList<ExamGroup>){
        this.examGroupList = examGroupList
    }

    fun getScoreList():RealmList<Score>{
        return this.scoreList
    }
    fun setScoreList(scoreList:RealmList<Score>){
        this.scoreList = scoreList
    }


}
