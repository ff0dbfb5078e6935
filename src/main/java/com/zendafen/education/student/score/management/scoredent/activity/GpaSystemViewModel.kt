/*
 * Backs the GPA settings screen with the stored GpaSystem and its grades. Reads come from a Realm
 * query wrapped as LiveData, from which a sorted grade list is derived. Each write runs in its own
 * async Realm transaction and looks up the GpaSystem or Grade again on that transaction's Realm
 * instead of reusing the objects held here.
 */
package com.zendafen.education.student.score.management.scoredent.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.GpaSystem
import com.zendafen.education.student.score.management.scoredent.appdata.database.Grade
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmLiveData
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmViewModel
import com.zendafen.education.student.score.management.scoredent.util.getGpaSystem as getGpaSystemFromRealm
import com.zendafen.education.student.score.management.scoredent.util.toRealmLiveData
import io.realm.kotlin.where

class GpaSystemViewModel(database: AppDatabase) : RealmViewModel(database) {

    val gpaSystem: RealmLiveData<GpaSystem> by lazy {
        realm.where<GpaSystem>().findAll().toRealmLiveData()
    }


    val currentGpaSystem: GpaSystem
        get() = realm.getGpaSystemFromRealm()


    /**
     * This is built at construction, so it runs the lazy gpaSystem query at once; it needs at
     * least one GpaSystem to be stored and lists that system's grades highest point first, e.g.
     * 4.0, 3.0, 2.0.
     */
    private val gradeList: LiveData<List<Grade>> = Transformations.map(gpaSystem) {
        it[0]!!.gradeList.sortedByDescending { grade -> grade.gradePoint }
    }
    fun getGradeList(): LiveData<List<Grade>> = gradeList

    fun addGrade(grade: Grade) {
        realm.executeTransactionAsync {
            it.where<GpaSystem>().findFirst()!!.gradeList.add(grade)
        }
    }

    /**
     * The callback runs inside the transaction on that Realm's copy of the grade, so its field
     * changes are committed together; an unknown id makes the !! throw there.
     */
    fun updateGrade(gradeId: String, updateCallback: (Grade) -> Unit) {
        realm.executeTransactionAsync {
            it.where<Grade>().equalTo("id", gradeId).findFirst()!!.also { grade ->
                updateCallback(grade)
            }
        }
    }

    fun updateDefaultGrade(defaultGradePoint: Double, defaultGradeLetter: String) {
        realm.executeTransactionAsync {
            it.where<GpaSystem>().findFirst()!!.also { gpaSystem ->
                gpaSystem.defaultGradePoint = defaultGradePoint
                gpaSystem.defaultGradeLetter = defaultGradeLetter
            }
        }
    }

    /**
     * first throws if no grade in the list has this id; deleting the grade also drops it from the
     * list.
     */
    fun deleteGrade(gradeId: String) {
        realm.executeTransactionAsync {
            it.where<GpaSystem>().findFirst()!!.let { gpaSystem ->
                gpaSystem.gradeList.first { grade -> grade.id == gradeId }
                    .deleteFromRealm()
            }
        }
    }

}
