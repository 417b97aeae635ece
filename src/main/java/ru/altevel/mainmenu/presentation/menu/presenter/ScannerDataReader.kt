package ru.altevel.mainmenu.presentation.menu.presenter

import ru.zenlalio.qasl_reader_lib.ScannerEvent
import ru.zenlalio.qasl_reader_lib.exception.ScannerReadException

/** Takes the data of a scanner event, rejecting events without readable data. */
internal object ScannerDataReader : (ScannerEvent) -> String {

    override fun invoke(event: ScannerEvent): String {
        val result = event.scannerData
        // Null, empty and whitespace-only data all throw, so callers always get non-blank text.
        if (result == null || result.isBlank()) {
            throw ScannerReadException()
        }
        return result
    }
}
