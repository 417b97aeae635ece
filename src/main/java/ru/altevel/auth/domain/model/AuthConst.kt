/*
 * Holds the fixed text of the tariff-upgrade error message.
 */
package ru.altevel.auth.domain.model

object AuthConst {
  const val CANNOT_UPGRADE_TARIFF_MESSAGE = "Cannot upgrade tariff"
}
