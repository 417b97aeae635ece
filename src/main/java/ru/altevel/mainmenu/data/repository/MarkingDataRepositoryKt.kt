/*
 * Holds the marking table name and the raw prefix-search SQL templates whose {data_matrix}
 * placeholder find fills by text replacement.
 */
package ru.altevel.mainmenu.data.repository

internal const val MARKING_DATA = "marking_data"

const val FIND_QUERY_WITHOUT_CRYPTOTAIL = "SELECT * FROM $MARKING_DATA WHERE data_matrix like '{data_matrix}%' OR parent_matrix like '{data_matrix}%'"
const val FIND_QUERY_WITHOUT_CRYPTOTAIL_LIMIT_1 = "SELECT * FROM $MARKING_DATA WHERE data_matrix like '{data_matrix}%' LIMIT 1"
const val DATA_MATRIX_PARAM = "{data_matrix}"
