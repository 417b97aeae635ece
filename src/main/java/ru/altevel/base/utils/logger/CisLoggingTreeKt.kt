/*
 * File name and SLF4J logger used by CisLoggingTree's setup and writes.
 */
package ru.altevel.base.utils.logger

import org.slf4j.LoggerFactory

internal const val CIS_LOG_FILE_NAME = "sigma-log-CIS"

internal val CIS_LOGGER = LoggerFactory.getLogger(CisLoggingTree::class.java.name)
