/*
 * Shows the students of one class, filtered by a search query, and writes student changes to
 * Realm. The class id is read from AppStateManager when the view model is built. studentList
 * merges the class LiveData with the query LiveData and recomputes the filtered list whenever
 * either emits. Add, update and delete each run in an asynchronous Realm transaction.
 */
package com.zendafen.education.student.score.management.scoredent.fragment.studentclass

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmLiveData
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.Score
import com.zendafen.education.student.score.management.scoredent.appdata.database.Student
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.util.getStudentClass
import com.zendafen.education.student.score.management.scoredent.util.toMutableLiveData
import com.zendafen.education.student.score.management.scoredent.util.toRealmLiveData
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class StudentFragmentViewModel(database: AppDatabase) : RealmViewModel(database), KoinComponent {

    /**
     * Read only once, at construction, so later changes to the current class id in AppStateManager
     * are not picked up here.
     */
    private var studentClassId: String = get<AppStateManager>().currentStudentClassId

    var currentStudentId: String = ""

    val studentClass: RealmLiveData<StudentClass> by lazy {
        realm.getStudentClass(studentClassId).toRealmLiveData()
    }

    val studentSearchQuery: MutableLiveData<String> = "".toMutableLiveData()

    val studentList: MediatorLiveData<List<Student>> by lazy {

        // Students of the class whose name contains the query, ignoring case; an empty query keeps all
        fun filterStudent(
            sc: StudentClass = studentClass.value!![0]!!,
            query: String = studentSearchQuery.value!!
        ): List<Student> {
            // For example, the query "an" keeps "Dana" and "ANNA" but drops "Bo".
            return if (query == "") sc.studentList else sc.studentList.filter {
                it.studentName.contains(
                    query, ignoreCase = true
                )
            }
        }

        // Each source passes its own new value, and the other argument falls back to its default.
        // That default dereferences with !!, so both the class and the query must already hold a
        // value when either one emits.
        MediatorLiveData<List<Student>>().apply {
            addSource(studentClass) {
                value = filterStudent(sc = it[0]!!)
            }
            addSource(studentSearchQuery) {
                value = filterStudent(query = it)
            }
        }
    }

    fun addNewStudent(student: Student) {
        realm.executeTransactionAsync {
            // findFirst()!! throws inside the transaction if the class is gone.
            it.where(StudentClass::class.java).equalTo("id", studentClassId)
                .findFirst()!!.studentList.add(student)
        }
    }

    fun updateStudent(studentId: String, updateCallback: (Student) -> Unit) {
        realm.executeTransactionAsync {
            val student = it.where(Student::class.java).equalTo("id", studentId).findFirst()!!
            // The callback changes the managed Student, and those changes are committed with this
            // transaction.
            updateCallback(student)
        }
    }

    fun deleteStudent(studentId: String) {
        realm.executeTransactionAsync {
            // Scores are removed in the same transaction as the student, so none are left with a
            // dangling studentId. An unknown id matches nothing and deletes nothing.
            it.where(Score::class.java).equalTo("studentId", studentId)
                .findAll().deleteAllFromRealm()
            it.where(Student::class.java).equalTo("id", studentId)
                .findAll().deleteAllFromRealm()
        }
    }
}
