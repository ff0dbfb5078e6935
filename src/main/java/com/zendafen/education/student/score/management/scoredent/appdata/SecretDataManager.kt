/*
 * Keeps password data, a database encryption key and the reward-ad flag in encrypted preferences
 * whose master key is built lazily on first use. The password itself is not stored: savePassword
 * writes a random salt plus the SHA-512 hex of password plus salt, and isPasswordCorrect
 * recomputes that hash to compare. enablePasswordLiveData mirrors the enabled flag for observers.
 */
package com.zendafen.education.student.score.management.scoredent.appdata

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.zendafen.education.student.score.management.scoredent.util.mutation
import com.zendafen.education.student.score.management.scoredent.util.toMutableLiveData
import java.security.MessageDigest
import java.security.SecureRandom

class SecretDataManager(context: Context) {
    // Encrypted storage for the password hash, salt and database key
    private val secureSharedPreferences: SharedPreferences by lazy {
        val key = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        EncryptedSharedPreferences.create(
            context,
            "key",
            key,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Loaded from storage only on first access; after that, savePassword and resetPassword keep it
     * in step with the stored flag.
     */
    val enablePasswordLiveData: MutableLiveData<Boolean> by lazy {
        secureSharedPreferences.getBoolean(SecretDataKey.IS_PASSWORD_ENABLE, false).toMutableLiveData()
    }

    var watchRewardAds: Boolean
        get() = secureSharedPreferences.getBoolean(SecretDataKey.WATCH_REWARD_ADS, false)
        set(value) = secureSharedPreferences.edit().putBoolean(SecretDataKey.WATCH_REWARD_ADS, value).apply()

    fun getEncryptionKey(): ByteArray {
        // The string "null" marks a missing key. On the first call, a 64-byte random key is
        // generated and stored, and later calls return the stored key.
        if (secureSharedPreferences.getString(SecretDataKey.DATABASE_KEY, "null") == "null") {
            val key = generateEncryptionKey()
            secureSharedPreferences.edit().putString(SecretDataKey.DATABASE_KEY, key.toPreservedString()).apply()
        }
        return secureSharedPreferences.getString(SecretDataKey.DATABASE_KEY, "null")!!.toPreservedByteArray()
    }

    private fun generateEncryptionKey(): ByteArray {
        val secureRandom = SecureRandom()
        val keySizeInBytes = 64

        val byteArray = ByteArray(keySizeInBytes)
        secureRandom.nextBytes(byteArray)
        return byteArray
    }

    /**
     * Hashes the input with the stored salt exactly as savePassword does, then compares the two
     * hex strings.
     */
    fun isPasswordCorrect(password: String):Boolean {
        return (password + secureSharedPreferences.getString(SecretDataKey.PASSWORD_SALT, "123456")).sha512() ==
                secureSharedPreferences.getString(SecretDataKey.PASSWORD_HASH, "123456")
    }

    fun savePassword(password: String) {
        val salt = getRandomString()
        val hash: String = (password + salt).sha512()
        secureSharedPreferences
            .edit()
            .putBoolean(SecretDataKey.IS_PASSWORD_ENABLE, true)
            .putString(SecretDataKey.PASSWORD_SALT, salt)
            .putString(SecretDataKey.PASSWORD_HASH, hash)
            .apply()

        enablePasswordLiveData.mutation { value = true }
    }

    /**
     * Turns the enabled flag off, overwrites the salt and hash, and then notifies observers.
     */
    fun resetPassword() {
        secureSharedPreferences
            .edit()
            .putBoolean(SecretDataKey.IS_PASSWORD_ENABLE, false)
            .putString(SecretDataKey.PASSWORD_SALT, "")
            .putString(SecretDataKey.PASSWORD_HASH, "")
            .apply()

        enablePasswordLiveData.mutation { value = false }
    }

    /**
     * Picks each of the 16 characters independently from the 62 letters and digits.
     */
    private fun getRandomString(length: Int = 16) : String {
        val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        return (1..length)
            .map { allowedChars.random() }
            .joinToString("")
    }
}

/**
 * ISO-8859-1 maps each byte value from 0 to 255 to one char and back, so arbitrary key bytes
 * survive the String round trip unchanged.
 */
fun String.toPreservedByteArray(): ByteArray {
    return this.toByteArray(Charsets.ISO_8859_1)
}

fun ByteArray.toPreservedString(): String {
    return String(this, Charsets.ISO_8859_1)
}

fun String.sha512(): String {
    return hashWithAlgorithm(this, "SHA-512")
}

/**
 * Each digest byte becomes two lowercase hex digits, so SHA-512's 64 bytes yield a 128-character
 * string; for example, byte 0x0A becomes "0a".
 */
private fun hashWithAlgorithm(input: String, algorithm: String):String {
    return MessageDigest.getInstance(algorithm)
        .digest(input.toByteArray(Charsets.UTF_8))
        .fold("", { str, it -> str + "%02x".format(it) })
}
