package ru.zenlalio.terminal.domain.multipos

/**
 * Two spellings of the success result code, "0" and "00".
 */
private const val SUCCESSFUL_RESULT_CODE = "0"
private const val SUCCESSFUL_RESULT_CODE_2 = "00"
