/*
 * Opens the app's encrypted Realm database. openDatabase asks Koin for SecretDataManager's key and
 * builds a configuration that limits the schema to the classes in the module annotation. It
 * upgrades older files through AppDatabaseMigration and seeds new files with AppInitData.
 */
package com.zendafen.education.student.score.management.scoredent.appdata.database

import com.zendafen.education.student.score.management.scoredent.appdata.SecretDataManager
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.annotations.RealmModule
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@RealmModule(
    classes =[
        StudentClass::class,
        Student::class,
        ExamGroup::class,
        Exam::class,
        Score::class,
        Grade::class,
        GpaSystem::class,
        File::class,
    ]
)
class AppDatabase : KoinComponent {

    fun openDatabase() : Realm {
        val encryptionKey: ByteArray = this.get<SecretDataManager>().getEncryptionKey()
        // Realm.getInstance returns a reference-counted instance, so each caller owns the returned
        // Realm and must close it.
        return Realm.getInstance(
            RealmConfiguration.Builder()
                .schemaVersion(5)
                .modules(this)
                .initialData(AppInitData())
                .migration(AppDatabaseMigration())
                .encryptionKey(encryptionKey)
                .name("score.realm")
                .build()
        )
    }

    override fun equals(other: Any?): Boolean {
        return other is AppDatabase
    }

    override fun hashCode(): Int {
        return 37
    }

}
