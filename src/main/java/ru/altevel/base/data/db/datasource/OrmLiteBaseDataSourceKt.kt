/*
 * Defines a file-private tag string for DAO log messages.
 */
package ru.altevel.base.data.db.datasource

private const val TAG = "[DAO]"
