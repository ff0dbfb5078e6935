/*
 * Gives the UI the stored student classes, filtered by a search string, and writes class changes
 * back to Realm. The Realm results and the query string both feed one MediatorLiveData, which
 * filters again whenever either of them emits. Each write runs in an async transaction, and
 * deleting a class also removes its students, its exam groups with their exams, and its scores.
 */
package com.zendafen.education.student.score.management.scoredent.activity

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmLiveData
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.util.toMutableLiveData
import com.zendafen.education.student.score.management.scoredent.util.toRealmLiveData
import io.realm.kotlin.where
import org.koin.core.component.KoinComponent

class MainViewModel(database: AppDatabase) : RealmViewModel(database), KoinComponent {

    private val realmStudentClassListDelegate = lazy {
        realm.where<StudentClass>().findAll().toRealmLiveData()
    }

    /**
     * Starts empty so the first filter passes every class and the query's value is not null when
     * filterStudentClass reads it as a default.
     */
    private val studentClassSearchQuery: MutableLiveData<String> = "".toMutableLiveData()
    fun getStudentClassSearchQuery(): MutableLiveData<String> = studentClassSearchQuery

    private val studentClassListDelegate = lazy {
        return@lazy object : MediatorLiveData<List<StudentClass>>() {
            init {
                // Each source hands over only its own new value; the other argument falls back to
                // the other source's current value, which must already be non-null.
                addSource(getRealmStudentClassList()) {
                    value = filterStudentClass(list = it)
                }
                addSource(getStudentClassSearchQuery()) {
                    value = filterStudentClass(query = it)
                }
            }
        }
    }
    fun getStudentClassList(): MediatorLiveData<List<StudentClass>> = studentClassListDelegate.value

    private fun getRealmStudentClassList(): RealmLiveData<StudentClass> = realmStudentClassListDelegate.value

    /**
     * Matches a substring of className, ignoring case: the query "mat" keeps "Math A" and
     * "FORMAT", while an empty query returns the list unchanged.
     */
    private fun filterStudentClass(
        list: List<StudentClass> = getRealmStudentClassList().value!!,
        query: String = getStudentClassSearchQuery().value!!
    ): List<StudentClass> {
        return if (query == "") {
            list
        } else {
            list.filter {
                it.className.contains(query, true)
            }
        }
    }

    fun addStudentClass(studentClass: StudentClass) {
        realm.executeTransactionAsync {
            // Inserts the class, or overwrites the stored one with the same primary key.
            it.copyToRealmOrUpdate(studentClass)
        }
    }

    fun updateStudentClass(id: String, updateCallback: (StudentClass) -> Unit) {
        realm.executeTransactionAsync {
            updateCallback(
                it.where<StudentClass>().equalTo("id", id).findFirst()!!
            )
        }
    }

    fun deleteStudentClass(id: String) {
        realm.executeTransactionAsync {
            it.where<StudentClass>().equalTo("id", id).findAll().apply {
                forEach { studentClass ->
                    studentClass.studentList.deleteAllFromRealm()
                    // Exams are deleted through each group before the group list itself is
                    // cleared, since after that they could no longer be reached from here.
                    studentClass.examGroupList.forEach { examGroup -> examGroup.examList.deleteAllFromRealm() }
                    studentClass.examGroupList.deleteAllFromRealm()
                    studentClass.scoreList.deleteAllFromRealm()
                }
            }.deleteAllFromRealm()
        }
    }

}
