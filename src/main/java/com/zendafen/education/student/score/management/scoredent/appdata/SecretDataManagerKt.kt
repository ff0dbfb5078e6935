@file:JvmName("SecretDataManagerKt")

package com.zendafen.education.student.score.management.scoredent.appdata

import java.security.MessageDigest

/**
 * ISO-8859-1 maps bytes 0 to 255 one to one onto chars, so this and toPreservedString undo each
 * other.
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
 * Returns lowercase hex, two characters per byte, so SHA-512 gives 128 characters.
 */
private fun hashWithAlgorithm(input: String, algorithm: String):String {
    return MessageDigest.getInstance(algorithm)
        .digest(input.toByteArray(Charsets.UTF_8))
        .fold("", { str, it -> str + "%02x".format(it) })
}
