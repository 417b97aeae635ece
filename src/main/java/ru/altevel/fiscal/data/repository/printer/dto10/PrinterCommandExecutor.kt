/*
 * Contract that turns a command of type C into a result R, returned synchronously.
 */
package ru.altevel.fiscal.data.repository.printer.dto10

interface PrinterCommandExecutor<C, R> {
    fun syncExec(command: C): R
}
