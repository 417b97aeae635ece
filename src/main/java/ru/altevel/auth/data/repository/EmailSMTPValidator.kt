/*
 * Checks whether a mail address can receive mail by speaking SMTP directly to its domain's mail
 * exchanger. verifyEmail looks up the MX hosts through the data source, connects to the first one
 * on port 25, then steps through the greeting, HELO, MAIL FROM, RCPT TO, DATA and an empty message
 * end, checking each reply. Any missing or unexpected reply goes through logAndThrowException, so
 * the returned Completable errors with EmailSMTPCheckException; otherwise it completes. Nothing
 * runs until subscription, and the socket is closed in finally on every path.
 */
package ru.altevel.auth.data.repository

import io.reactivex.Completable

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.net.Socket

import javax.inject.Inject

import ru.altevel.auth.data.network.datasource.AndroidMxRecordsDataSource
import ru.altevel.base.utils.extensions.timber

class EmailSMTPValidator @Inject constructor(
    private val androidMxRecords: AndroidMxRecordsDataSource
) {

    /**
     * Substrings searched for in the reply to the final "."; a reply containing either one marks
     * the address as not existing.
     */
    private val notValidEmailReasons = listOf("not found", "is unavailable")

    /**
     * Blocking network work happens inside fromCallable, so the caller's scheduler decides the
     * thread. Errors reach the subscriber as onError.
     */
    fun verifyEmail(email: String) = Completable
        .fromCallable {
            // With no "@" the whole string is used as the host name, because substringAfterLast
            // returns the input when the delimiter is missing.
            val hostName = email.substringAfterLast("@")
            val mxRecords = getMxInAndroid(hostName)
            timber().i("Check email = $email, mxRecords got = $mxRecords")
            if (mxRecords.isEmpty()) {
                logAndThrowException("mxRecords isEmpty")
            }
            val socket = Socket()
            try {
            // Only the first MX host is tried, and the connect timeout is 10000 ms.
            val socketAddress = InetSocketAddress(mxRecords[0], 25)
            socket.connect(socketAddress, 10000)
            val inputStream = socket.getInputStream()
            val outputStream = socket.getOutputStream()
            val reader = BufferedReader(InputStreamReader(inputStream))
            // Each step reads a reply line (the greeting may span several lines) and checks its
            // code prefix: 220 for the greeting, 250 for HELO, MAIL FROM and RCPT TO, and 354 for DATA.
            var initResponse = reader.readLine()
            // A fourth character of '-' marks a continuation line, for example "220-mx ready", so
            // reading goes on until a line such as "220 ok" ends the greeting.
            while (initResponse != null && initResponse.getOrNull(3) == '-') initResponse = reader.readLine()
            if (initResponse == null) {
                logAndThrowException("initial response == null")
            }
            if (!initResponse.startsWith("220")) {
                logAndThrowException(initResponse)
            }
            outputStream.write("HELO $hostName\r\n".toByteArray())
            timber().d("> HELO $hostName")
            var helloResponse: String? = reader.readLine()
            if (helloResponse == null) {
                logAndThrowException("HELO response == null")
            }
            timber().d(helloResponse)
            if (!helloResponse!!.startsWith("250")) {
                logAndThrowException(helloResponse)
            }
            // The sender is empty (a null reverse path), so no sender mailbox is needed for the
            // check.
            outputStream.write("MAIL FROM:<>\r\n".toByteArray())
            timber().d("> MAIL FROM:<test@example.com>")
            helloResponse = reader.readLine()
            if (helloResponse == null) {
                logAndThrowException("MAIL FROM response == null")
            }
            timber().d(helloResponse)
            if (!helloResponse!!.startsWith("250")) {
                logAndThrowException(helloResponse)
            }
            outputStream.write("RCPT TO:<$email>\r\n".toByteArray())
            timber().d("> RCPT TO:<$email>")
            helloResponse = reader.readLine()
            if (helloResponse == null) {
                logAndThrowException("RCPT TO response== null")
            }
            timber().d(helloResponse)
            if (!helloResponse!!.startsWith("250")) {
                logAndThrowException(helloResponse)
            }
            outputStream.write("DATA\r\n".toByteArray())
            timber().d("DATA\r\n")
            helloResponse = reader.readLine()
            if (helloResponse == null) {
                logAndThrowException("DATA response == null")
            }
            timber().d(helloResponse)
            if (!helloResponse!!.startsWith("354")) {
                logAndThrowException(helloResponse)
            }
            // Ends the message with no body. The reply to this is only scanned for
            // notValidEmailReasons, so any other reply counts as success.
            outputStream.write(".\r\n".toByteArray())
            timber().d(".\r\n")
            helloResponse = reader.readLine()
            if (helloResponse == null) {
                logAndThrowException("DATA end response == null")
            }
            timber().d(helloResponse)
            // Only these phrases fail the check here; for example "550 user not found" fails,
            // while "250 queued" passes.
            if (notValidEmailReasons.any { helloResponse!!.contains(it) }) {
                logAndThrowException(helloResponse!!)
            }
            outputStream.write("QUIT\r\n".toByteArray())
            timber().d("> QUIT")
            timber().i("email exist")
            } finally { socket.close() }
        }

    /**
     * The Nothing return type lets the compiler treat code after a call as unreachable, which is
     * why later lines can assume the reply is not null.
     */
    private fun logAndThrowException(exception: String): Nothing {
        timber().e(exception)
        throw EmailSMTPCheckException("email not exist. Reason: $exception")
    }

    /**
     * Throws when the list is empty, so callers get a non-empty list or an
     * EmailSMTPCheckException.
     */
    private fun getMxInAndroid(hostName: String): List<String> =
        androidMxRecords.getMxRecords(hostName).also {
            if (it.isEmpty()) {
                logAndThrowException("DNS NOT FOUND: $hostName")
            }
        }

    /**
     * Extends Throwable, so the message always begins with "email not exist. Reason: ".
     */
    class EmailSMTPCheckException(reason: String): Throwable(reason)
}
