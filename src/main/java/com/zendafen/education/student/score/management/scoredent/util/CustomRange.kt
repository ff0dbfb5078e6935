/*
 * Represents an interval of doubles whose ends are each open or closed. It works with the in
 * operator and prints in interval notation with one decimal, for example [8.0, 10.0).
 */
package com.zendafen.education.student.score.management.scoredent.util

class CustomRange(
    private val fromInclusive: Boolean,
    val from: Double,
    val to: Double,
    private val toInclusive: Boolean
) {
    operator fun contains(value: Double): Boolean {
        return if (fromInclusive && toInclusive) {
            value in from..to
        } else {
            when {
                // With from 0, to 10 and only the start closed, 0.0 is inside and 10.0 is not.
                fromInclusive && !toInclusive -> value >= from && value < to
                !fromInclusive && toInclusive -> value > from && value <= to
                else -> value > from && value < to
            }
        }
    }

    override fun toString(): String {
        val left = if (fromInclusive) "[" else "("
        val right = if (toInclusive) "]" else ")"
        return "$left${from.toDoubleString(numberOfDigit = 1)}, ${to.toDoubleString(numberOfDigit = 1)}$right"
    }
}
