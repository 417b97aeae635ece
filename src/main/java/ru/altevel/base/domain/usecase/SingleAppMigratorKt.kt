/*
 * Top-level constants, visible from Java through the SingleAppMigratorKt class.
 */
@file:JvmName("SingleAppMigratorKt")

package ru.altevel.base.domain.usecase

const val FROM_MIGRATION = "FROM_MIGRATION"
const val NEED_TO_MAKE_MIGRATION = true
