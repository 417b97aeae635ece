package ru.altevel.base.data.repository

/**
 * Private top-level constants are visible only in their own file, so each file declares its own
 * keys.
 */
private const val COLLAPSE_FROM = "collapseFrom"
private const val FROM_ID = "fromId"
private const val INITIAL = "initial"
