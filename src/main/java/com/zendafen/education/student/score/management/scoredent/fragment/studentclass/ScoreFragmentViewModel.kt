package com.zendafen.education.student.score.management.scoredent.fragment.studentclass

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.zendafen.education.student.score.management.scoredent.appdata.AppStateManager
import com.zendafen.education.student.score.management.scoredent.appdata.database.AppDatabase
import com.zendafen.education.student.score.management.scoredent.appdata.database.Exam
import com.zendafen.education.student.score.management.scoredent.appdata.database.ExamGroup
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmListener
import com.zendafen.education.student.score.management.scoredent.appdata.database.RealmViewModel
import com.zendafen.education.student.score.management.scoredent.appdata.database.Score
import com.zendafen.education.student.score.management.scoredent.appdata.database.StudentClass
import com.zendafen.education.student.score.management.scoredent.bottomsheet.ScoreDetail
import com.zendafen.education.student.score.management.scoredent.dialog.SortOption
import com.zendafen.education.student.score.management.scoredent.util.createDefaultScore
import com.zendafen.education.student.score.management.scoredent.util.getStudentClass
import com.zendafen.education.student.score.management.scoredent.util.mutation
import com.zendafen.education.student.score.management.scoredent.util.toMutableLiveData
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A view model that stores all global state for the fragment.
 * The ViewModel also containts the business logic needed for the fragment.
 * @param database Passed through by koin.
 * @param application Also passed through by koin.
 */
class ScoreFragmentViewModel(
        database: AppDatabase,
        val application: Application
) : RealmViewModel(database), KoinComponent, DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Reloading the id and posting the params makes the list follow a class switch made
        // elsewhere while this fragment was paused; the default exam and student selections are
        // kept as they were.
        studentClassId = get<AppStateManager>().currentStudentClassId
        recyclerViewDataParams.mutation {
            value!!.studentClassId = studentClassId
        }
    }

    ////////////////////////////////////////////////////////////////
    /// Data that needs to be created/updated on configuration change:
    ////////////////////////////////////////////////////////////////
    /**
     * This simply indicates what student class is currently shown on the fragment.
     */
    var studentClassId = get<AppStateManager>().currentStudentClassId

    /**
     * Real time update for the recycler view params:
     */
    private val studentClassQuery = RealmListener(realm) {
        // Re-posting the params with the same id exists only to fire an emission, so every realm
        // change rebuilds recyclerViewData through the map below.
        recyclerViewDataParams.mutation {
            this.value!!.studentClassId = studentClassId
        }
    }.apply { addListener() }

    /**
     * Stores the parameters neccessary to query for data for the recycler view.
     * Will create recycler view items based on these paramters.
     */
    val recyclerViewDataParams: MutableLiveData<RecyclerViewDataParams> by lazy {
            // Built lazily from the class current at first access; the default selections are not
            // rebuilt when the class changes, so ids from another class are dropped later by the
            // filters.
            RecyclerViewDataParams(
                    studentClassId = studentClassId,
                    // Default exam ids will be all of the exams from the student class.
                    selectedExamId = studentClass.examGroupList.flatMap { it.examList }.map { it.id },
                    // Default student ids will be all of the students from the student class:
                    selectedStudentId = studentClass.studentList.map { it.id },
                    showComment = false,
                    sortOption = SortOption.SORT_FIRST_NAME
            ).toMutableLiveData()
    }

    data class RecyclerViewDataParams(
            /**
             * The student class Id of the student class asscoiated with this fragment.
             */
            var studentClassId: String,
            /**
             * Id of exams that the user has selected:
             */
            var selectedExamId: List<String>,
            /**
             * Ids of user id that the user has selected (this is for filtering purpose only).
             */
            var selectedStudentId: List<String>,
            /**
             * Indicates whether or not to show comments on the fragment.
             */
            var showComment: Boolean,
            /**
             * The sort option that this view should be in.
             */
            var sortOption: SortOption
    )

    /**
     * The actual recycler view data that this fragment should use.
     * This will be based on [recyclerViewDataParams] (the source of truth).
     */
    val recyclerViewData: LiveData<List<Any>> = recyclerViewDataParams.map {
        /**
         * Resolves the class from studentClassId at emission time, not from the id stored in the
         * params, so an id change in onResume and the realm listener both reach here before the
         * list is rebuilt.
         */
        val studentClass = realm.getStudentClass(studentClassId)[0]!!
        getRecyclerViewData(studentClass = studentClass, dataParams = it)
    }

    /**
     * The student class that this view is associated with.
     * Assume [studentClassId] has already been updated.
     * We will always ensure that there is a corresponding realm object.
     * This value does not update itself -> i.e., updating [studentClassId] will
     * make this property stale.
     */
    val studentClass: StudentClass get() =
        realm.getStudentClass(studentClassId)[0]!!

    /**
     * Get the list of recycler view items, given [studentClass] and [dataParams].
     * @param studentClass The student class this item is associated with.
     * @param dataParams The parameters to filter this current fragment.
     */
    private fun getRecyclerViewData(
            studentClass: StudentClass,
            dataParams: RecyclerViewDataParams
    ): List<Any> {
        val items = mutableListOf<Any>()

        // Selected ids that no longer exist in the class are dropped first, because getExamName
        // and getStudentName use first() and throw on a missing id; e.g. exams [a, x] where x was
        // deleted give only [a].
        val sortedExamId = filterExamId(
                studentClass = studentClass,
                examIds = dataParams.selectedExamId
        ).sortedBy { getExamName(studentClass = studentClass, examId = it) }

        // Student order here is irrelevant, because sortScore reorders each exam's rows.
        val studentIds = filterStudentId(
                studentClass = studentClass,
                studentIdList = dataParams.selectedStudentId
        )
        for (examId in sortedExamId) {
            studentIds
                    .map {
                        // The exam is looked up only for its group owner id, which a default score
                        // needs; a missing exam crashes, so every id kept by filterExamId must
                        // also exist as an Exam object.
                        val exam = realm.where(Exam::class.java)
                                .equalTo("id", examId)
                                .findFirst()!!

                        val examGroupId = exam.examGroupOwnerId
                        // A student with no stored score for this exam gets an unsaved default
                        // score, so every selected student shows a row for every selected exam.
                        studentClass.scoreList.firstOrNull { score ->
                            score.examId == examId && score.studentId == it
                        } ?: application.createDefaultScore(
                                studentId = it,
                                examId = examId,
                                examGroupId = examGroupId
                        )
                    }
                    .map {
                        ScoreData(
                                name = getStudentName(studentClass = studentClass, studentId = it.studentId),
                                score = it,
                                showComment = dataParams.showComment
                        )
                    }
                    .run {
                        sortScore(
                                scoreList = this,
                                sortOption = dataParams.sortOption
                        )
                    }.apply {
                        // The exam name goes in as a plain String header ahead of its rows, so the
                        // list mixes String and ScoreData, and the adapter must tell them apart by
                        // type.
                        items.add(getExamName(studentClass = studentClass, examId = examId))
                        items.addAll(this)
                    }
        }

        return items
    }

    /**
     * Filter out student from [studentIdList] that does not exist in [studentClass].
     * @param studentClass The student class that acts as the source of truth.
     * @param studentIdList The student id list to check.
     */
    private fun filterStudentId(
            studentClass: StudentClass,
            studentIdList: List<String>
    ): List<String> {
        val existingStudentId = studentClass.studentList.map { it.id }
        return studentIdList.filter { it in existingStudentId }
    }

    /**
     * Filter out exam that does not exist in [studentClass].
     * @param studentClass The student class that acts as the source of truth.
     * @param examIds The exam id list to check.
     */
    private fun filterExamId(studentClass: StudentClass, examIds: List<String>): List<String> {
        val existingExamId = studentClass.examGroupList.flatMap { it.examList }.map { it.id }
        return examIds.filter { it in existingExamId }
    }

    /**
     * Sort [scoreList] by [sortOption] and return the final list.
     */
    private fun sortScore(
            scoreList: List<ScoreData>,
            sortOption: SortOption
    ) = when(sortOption) {
        SortOption.SORT_FIRST_NAME -> scoreList.sortedBy { it.name }
        // Highest score first; ties keep the earlier order, since sortedByDescending is stable.
        SortOption.SORT_SCORE -> scoreList.sortedByDescending { it.score.score }
        SortOption.SORT_LAST_NAME -> scoreList.sortedBy {
            // Splits on runs of spaces and keeps the last token, so "Nguyen Van An" sorts under
            // "An"; a one-word name sorts by itself.
            val lastName = it.name.split(" +".toRegex()).last()
            lastName
        }
    }

    /**
     * Get the exam name given [examId].
     * @param studentClass The studentClass to perform search operation.
     * @param examId The exam Id required.
     */
    private fun getExamName(studentClass: StudentClass, examId: String) = studentClass.examGroupList
            .flatMap { it.examList }.first { it.id == examId }.examName

    /**
     * Get the student name from [studentId].
     * @param studentClass The student class to get information from.
     * @param studentId The student's UUID.
     */
    private fun getStudentName(studentClass: StudentClass, studentId: String) =
            studentClass.studentList.first { it.id == studentId }.studentName

    /**
     * True only when the score is already stored in this class; default scores made for display
     * have ids that are not in scoreList.
     */
    fun isScoreAvailable(scoreId: String) = studentClass.scoreList.map { it.id }
            .contains(scoreId)

    /**
     * Given [scoreId], either create a new object in the realm database, or update the existing one.
     */
    fun editScore(
            scoreId: String,
            createNew: (Score) -> Unit,
            update: (Score) -> Unit
    ) {
        // Runs on a background realm, so objects are re-queried there instead of using
        // studentClass from this thread; the callbacks run inside that transaction.
        realm.executeTransactionAsync {
            val studentClass = it.where(StudentClass::class.java)
                    .equalTo("id", studentClassId)
                    .findFirst()

            val score = it.where(Score::class.java)
                    .equalTo("id", scoreId)
                    .findFirst()

            // A new Score is only added to the class's scoreList and is never inserted on its own;
            // if the class is gone, the new object is dropped.
            if (score == null) {
                Score().apply {
                    this.id = scoreId
                    createNew(this)
                }.also { obj ->
                    studentClass?.scoreList?.add(obj)
                }
            } else update(score)
        }
    }

    /**
     * Free resources.
     */
    override fun onCleared() {
        // Removes the realm listener before the base class releases its resources, so no change
        // callback posts into a cleared view model.
        studentClassQuery.removeListener()

        super.onCleared()
    }

    /**
     * Get the [ScoreDetail] given [score].
     */
    fun generateScoreDetail(score: Score): ScoreDetail {
        // Read once into a local, because each access to the property runs a new realm query.
        val studentClass = studentClass

        // The group comes from the score's own examGroupId, not from this class, and a missing
        // group throws.
        val examGroup = realm.where(ExamGroup::class.java)
                .equalTo("id", score.examGroupId)
                .findFirst()!!

        // Find the exam group name:
        val examGroupName = examGroup.examGroupName

        // Find the exam name:
        val examName = examGroup.examList.first { it.id == score.examId }.examName

        // Find the student name:
        val studentName = studentClass.studentList.first { it.id == score.studentId }.studentName

        return ScoreDetail(
                examGroupName = examGroupName,
                examName = examName,
                studentName = studentName,
                score = score
        )
    }
}
