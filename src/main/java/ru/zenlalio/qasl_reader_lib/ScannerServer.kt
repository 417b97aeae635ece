/*
 * Runs a blocking TCP server on port 9999 that turns each text line from a client into a barcode
 * for IScannersManager.onBarcodeFromCamera. listening accepts connections in an endless loop
 * inside a Completable, so it blocks whichever thread subscribes to it and never completes
 * normally. Each accepted socket gets its own ClientHandler, whose run Completable is subscribed
 * on Schedulers.io(), so several clients can be served at once. A handler greets the client,
 * echoes each line, forwards it, and closes the socket on EXIT or on any exception.
 */
package ru.zenlalio.qasl_reader_lib

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.OutputStream
import java.net.ServerSocket
import java.net.Socket
import java.nio.charset.Charset
import java.util.Scanner
import ru.altevel.base.utils.extensions.timber

class ScannerServer {

    fun listening(scannersManager: IScannersManager) = Completable.fromAction {
        val serverSocket = ServerSocket(9999)
        timber().d("TCP -> Server is running on port " + serverSocket.localPort)
        while (true) {
            //Server is waiting for client here, if needed
            timber().d("TCP wait for connection")
            val client = serverSocket.accept()
            timber().d("TCP client connected: " + client.inetAddress.hostAddress)

            ClientHandler(client)
                    .run(scannersManager)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        timber().d("TCP done")
                    }, {
                        it.printStackTrace()
                        timber().d("TCP error $it")
                    })
        }
    }

    class ClientHandler(val client: Socket) {
        private val reader: Scanner = Scanner(client.getInputStream())
        private val writer: OutputStream = client.getOutputStream()
        /**
         * Set true when run starts and cleared only by shutdown, which ends the read loop.
         */
        private var running: Boolean = false

        fun run(scannersManager: IScannersManager) = Completable.fromAction {
            running = true
            write("Welcome to the server!\nTo Exit, write: 'EXIT'.\n")
            timber().d("TCP run")

            while (running) {
                try {
                    // Scanner.nextLine throws once the client's stream ends, so a disconnect
                    // reaches the catch below and shuts the handler down.
                    val message = reader.nextLine()
                    timber().d("TCP read $message")
                    if (message == "EXIT") {
                        shutdown()
                    } else {
                        // The echo gets a trailing newline from write, so a client reading lines
                        // sees "recv <code>" before the code is forwarded.
                        write("recv $message")
                        scannersManager.onBarcodeFromCamera(message)
                    }
                } catch (e: Exception) {
                    shutdown()
                    timber().d("TCP Exception")
                    timber().e(e)
                }

            }
        }

        private fun write(message: String) {
            // Encoding uses the platform default charset, so non-ASCII text depends on the device
            // setting.
            writer.write((message + "\n").toByteArray(Charset.defaultCharset()))
        }

        private fun shutdown() {
            running = false
            client.close()
            timber().d(client.inetAddress.hostAddress + " closed the connection")
        }
    }
}
