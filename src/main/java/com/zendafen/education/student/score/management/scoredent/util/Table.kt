package com.zendafen.education.student.score.management.scoredent.util

import android.content.Context
import android.net.Uri

/**
 * A grid of text cells: row 0 is the header row, column 0 the header column.
 */
class Table(row: Int, column: Int) {
    /**
     * Every cell starts empty, so unset cells are written as empty fields. Indices outside row by
     * column throw ArrayIndexOutOfBoundsException.
     */
    private val cells = Array(row) { Array(column) { "" } }

    fun setCell(row: Int, column: Int, value: String) {
        cells[row][column] = value
    }

    /** Writes the header column (column 0) from row 1 down. */
    fun setColumnHeader(vararg names: String) = names.forEachIndexed { i, name -> setCell(i + 1, 0, name) }

    /** Writes the header row (row 0) from column 1 right. */
    fun setRowHeader(vararg names: String) = names.forEachIndexed { i, name -> setCell(0, i + 1, name) }

    /** Writes the table as CSV to the document at uri, quoting cells that hold a comma, quote or line break. */
    fun writeDataToCsvFile(context: Context, uri: Uri) {
        // Every row ends with a newline, the last one included. Quotes inside a quoted cell are
        // doubled, so a"b is written as "a""b".
        val csv = cells.joinToString("\n", postfix = "\n") { row ->
            row.joinToString(",") { cell ->
                if (cell.any { it == ',' || it == '"' || it == '\n' }) "\"" + cell.replace("\"", "\"\"") + "\"" else cell
            }
        }
        context.contentResolver.openOutputStream(uri)!!.use { it.write(csv.toByteArray()) }
    }
}
