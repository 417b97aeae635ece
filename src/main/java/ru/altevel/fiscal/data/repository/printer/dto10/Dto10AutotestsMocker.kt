/*
 * Holds a shared map from command strings to canned responses; handleDriverCommand returns a
 * registered response only while canHandleDriverCommands is true, and null otherwise, so the real
 * driver is used.
 */
package ru.altevel.fiscal.data.repository.printer.dto10

/**
 * Сделано для автотестов
 */
object Dto10AutotestsMocker {
    private val mocks = mutableMapOf<String, String>()
    var canHandleDriverCommands = false

    fun setMock(command: String, response: String) {
        mocks[command] = response
    }

    fun removeMock(command: String) {
        mocks.remove(command)
    }

    fun clearMocks() {
        mocks.clear()
    }

    fun handleDriverCommand(command: String): String? {
        return if (canHandleDriverCommands) {
            mocks[command]
        } else {
            null
        }
    }
}
