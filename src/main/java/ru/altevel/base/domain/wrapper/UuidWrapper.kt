/*
 * Implements the UUID interface by delegating to UUID.randomUUID, constructor-injectable.
 */
package ru.altevel.base.domain.wrapper

import java.util.UUID

import javax.inject.Inject

class UuidWrapper @Inject constructor() : IUuidWrapper {

    override fun randomUUID(): UUID = UUID.randomUUID()

}
