/*
 * Debug tree's file name, identical to the release tree's, and its logger.
 */
package ru.altevel.base.utils.logger

import org.slf4j.LoggerFactory

internal const val DEBUG_LOG_FILE_NAME = "sigma-log"

internal val DEBUG_FILE_LOGGER = LoggerFactory.getLogger(DebugFileLoggingTree::class.java.name)
