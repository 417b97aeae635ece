package ru.altevel.base.data.repository

/**
 * Private to this file, so no other repository file can read it.
 */
private const val LIMIT = 100
