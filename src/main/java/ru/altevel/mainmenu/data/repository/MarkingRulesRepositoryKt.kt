/*
 * Names the marking rules table, reported as the repository's entity name.
 */
package ru.altevel.mainmenu.data.repository

internal const val MARKING_RULES = "marking_rules"
