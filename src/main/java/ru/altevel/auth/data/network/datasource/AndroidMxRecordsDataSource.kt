/*
 * Looks up a domain's MX records through MiniDNS and returns the mail host names, or an empty list
 * when the lookup fails.
 */
package ru.altevel.auth.data.network.datasource

import java.io.IOException

import javax.inject.Inject

import org.minidns.dnsmessage.DnsMessage
import org.minidns.dnsmessage.Question
import org.minidns.hla.ResolverApi
import org.minidns.hla.ResolverResult
import org.minidns.record.MX
import org.minidns.record.Record

import ru.altevel.base.utils.extensions.timber

class AndroidMxRecordsDataSource @Inject constructor() {
    fun getMxRecords(domain: String): List<String> {
        val question = Question(domain, Record.TYPE.MX)

        // Network failures are logged and treated as no records.
        val result: ResolverResult<MX> = try {
            ResolverApi.INSTANCE.resolve(question)
        } catch (e: IOException) {
            timber().e(e)
            return emptyList()
        }

        // Any other response code also yields an empty list.
        if (result.responseCode == DnsMessage.RESPONSE_CODE.NO_ERROR) {
            val mxRecords = result.answers
            // Only each record's target host is kept; its priority is dropped.
            return mxRecords.map { it.target.toString() }
        }

        return emptyList()
    }
}
