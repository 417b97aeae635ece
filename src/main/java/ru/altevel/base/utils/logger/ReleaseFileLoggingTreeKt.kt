/*
 * Release tree's file name, same as the debug tree's, and its logger.
 */
package ru.altevel.base.utils.logger

import org.slf4j.LoggerFactory

internal const val RELEASE_LOG_FILE_NAME = "sigma-log"

internal val RELEASE_FILE_LOGGER = LoggerFactory.getLogger(ReleaseFileLoggingTree::class.java.name)
