/*
 * Puts random UUID creation behind an interface that injection can supply.
 */
package ru.altevel.base.domain.wrapper

import java.util.UUID

interface IUuidWrapper {

    fun randomUUID() : UUID
}
