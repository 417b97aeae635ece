/*
 * Builds a logback rolling file appender and attaches it to a named logger at a given level. Each
 * logging tree calls configureLogger from its constructor. The time-based policy, its size trigger
 * and the encoder are all bound to the one shared logback context and started before the appender
 * itself.
 */
package ru.altevel.base.utils.logger

import ch.qos.logback.classic.Level
import ch.qos.logback.classic.Logger
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeAndTimeBasedFNATP
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy
import ch.qos.logback.core.util.FileSize
import ch.qos.logback.core.util.StatusPrinter
import org.slf4j.LoggerFactory

import java.nio.charset.Charset

class LoggerConfigurator {

    fun configureLogger(logDirectory: String, fileName: String, topLevel: Level, loggerName: String) {
        val lc = LoggerFactory.getILoggerFactory() as LoggerContext

        // Size trigger nested in the daily policy: a file over 10 MB rolls early and bumps the %i
        // index.
        var rollingFileStartegy: SizeAndTimeBasedFNATP<ILoggingEvent> =
                SizeAndTimeBasedFNATP<ILoggingEvent>()
        rollingFileStartegy.setContext(lc)
        rollingFileStartegy.setMaxFileSize(FileSize.valueOf("10MB")) // Set the maximum file size to 10 MB
        val rollingFileAppender = RollingFileAppender<ILoggingEvent>()
        rollingFileAppender.context = lc
        rollingFileAppender.isAppend = true
        rollingFileAppender.file = "$logDirectory/$fileName-latest.log"
        val fileRollingPolicy = TimeBasedRollingPolicy<ILoggingEvent>()
        fileRollingPolicy.context = lc
        // Archives are gzipped and named by day and index, e.g. sigma-log.<day>.0.log.gz, then .1
        // after another 10 MB that same day.
        fileRollingPolicy.fileNamePattern = "$logDirectory/$fileName.%d{yyyy-MM-dd}.%i.log.gz"
        // Keeps archives from the last five rollover periods, here days.
        fileRollingPolicy.setMaxHistory(5)
        fileRollingPolicy.setTimeBasedFileNamingAndTriggeringPolicy(rollingFileStartegy)
        fileRollingPolicy.setParent(rollingFileAppender)
        fileRollingPolicy.start()
        val encoder = PatternLayoutEncoder()
        encoder.context = lc
        encoder.charset = Charset.forName("UTF-8")
        encoder.pattern = "%date %level [%thread] %msg%n"
        encoder.start()
        rollingFileAppender.rollingPolicy = fileRollingPolicy
        rollingFileAppender.encoder = encoder
        rollingFileAppender.start()
        val logger = LoggerFactory.getLogger(loggerName) as Logger
        logger.level = topLevel
        logger.addAppender(rollingFileAppender)
        StatusPrinter.print(lc);
    }
}
