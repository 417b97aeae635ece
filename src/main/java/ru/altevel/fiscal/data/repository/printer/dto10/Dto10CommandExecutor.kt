/*
 * Sends a JSON command string to the bound driver service and returns the parsed "data" object,
 * retrying up to three times when the service throws RemoteException. Dto10ServiceConnection
 * supplies the service, Dto10AutotestsMocker may answer in its place, and debugDtoInterceptor,
 * when set, receives each command with its parsed data, or null before an exception leaves
 * syncExec.
 */
package ru.altevel.fiscal.data.repository.printer.dto10

import android.annotation.SuppressLint
import android.content.Context
import android.os.RemoteException

import com.google.gson.JsonObject

import ru.zenlalio.print.lib.data.model.Result
import ru.zenlalio.print.lib.exceptions.PrintException
import ru.altevel.base.utils.QaslUtil
import ru.altevel.base.utils.extensions.timber
import ru.altevel.base.utils.monitoring.SigmaMonitoring

class Dto10CommandExecutor(context: Context) : PrinterCommandExecutor<String, JsonObject?> {
    @SuppressLint("StaticFieldLeak")
    val connection = Dto10ServiceConnection(context)

    companion object {
        private const val DTO10_REMOTE_EXCEPTION_MESSAGE = "DTO10 RemoteException"
        private const val DTO10_INTERRUPTED_EXCEPTION_MESSAGE = "DTO10 InterruptedException"
        private const val DTO10_DISCONNECTION_MESSAGE = "DTO10 is disconnected"
        private const val DTO10_CONNECTION_ERROR = -1

        // Shared by every executor instance, since it lives in the companion object.
        var debugDtoInterceptor: IDtoInterceptor? = null
    }

    override fun syncExec(command: String): JsonObject? {
        repeat(3) {
            try {
                val service = connection.getService()

                timber().i("DTO10 Send: $command")

                // A registered mock skips the service call, but getService has already run and may
                // block until the service binds.
                val answer = Dto10AutotestsMocker.handleDriverCommand(command)
                    ?: service.proccesJson(command)

                timber().i("DTO10 Recv: $answer")

                // A null or empty answer yields null without any error check; otherwise a nonzero
                // result.error is reported to monitoring and thrown as PrintException instead of
                // returning data.
                val jsonData = if (answer?.isNotEmpty() == true) {
                    val tree = QaslUtil.gsonSerializer.readTree(answer)
                    val result = QaslUtil.gsonSerializer.treeToValue(tree.getAsJsonObject("result"), Result::class.java)
                    if (result.error != 0) {
                        val ex = PrintException(result.error, result.description)
                        SigmaMonitoring.logDriverError(result.error)
                        timber().e(ex)
                        throw ex
                    }

                    tree.getAsJsonObject("data")
                } else {
                    null
                }

                debugDtoInterceptor?.intercept(command, jsonData)

                return jsonData
            } catch (e: RemoteException) {
                timber().d(DTO10_REMOTE_EXCEPTION_MESSAGE)
                // Drops the stale binding so the next attempt's getService rebinds; after the
                // third RemoteException the loop ends and the fallback throw below is reached.
                connection.unbind()
                waitASecond()
            } catch (e: InterruptedException) {
                timber().e(e)
                debugDtoInterceptor?.intercept(command, null)
                throw PrintException(
                    DTO10_CONNECTION_ERROR,
                    DTO10_INTERRUPTED_EXCEPTION_MESSAGE,
                    e
                )
            } catch (e: Exception) {
                timber().e(e)
                debugDtoInterceptor?.intercept(command, null)
                throw e
            }
        }

        debugDtoInterceptor?.intercept(command, null)
        throw PrintException(
            DTO10_CONNECTION_ERROR,
            DTO10_REMOTE_EXCEPTION_MESSAGE
        )
    }

    private fun waitASecond() {
        Thread.sleep(1000)
    }
}
