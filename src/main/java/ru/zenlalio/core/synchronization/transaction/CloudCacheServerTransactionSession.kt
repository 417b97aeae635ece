/*
 * A transaction session that turns each entity change into a CCS write command. Create, modify and
 * delete each wrap the entity in a ChangesModel, with the matching change type and a looked-up
 * entity type. Each one hands that model to the shared CCSSyncDispatcher. Closing the session
 * sends a SendCommand to the same dispatcher after those writes. Entities must be
 * CloudCacheServerDatabaseObject instances whose class name Entities recognises; otherwise the
 * call throws before anything is dispatched.
 */
package ru.zenlalio.core.synchronization.transaction

import ru.zenlalio.core.content.syncV2.Entities
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.base.data.db.transaction.ITransactionSession
import ru.altevel.base.data.network.model.CCSCommand
import ru.altevel.base.data.network.model.ChangesModel
import ru.altevel.base.data.network.model.ChangesType
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.domain.usecase.CCSSyncDispatcher

class CloudCacheServerTransactionSession(
    private val ccsSyncDispatcher: CCSSyncDispatcher,
) : ITransactionSession {

    /**
     * The cast throws ClassCastException for other BaseDbo types. Both the cast and the type
     * lookup run while the arguments are built, so a failure dispatches nothing.
     */
    override fun createEntity(entity: BaseDbo) {
        ccsSyncDispatcher.handle(
            CCSCommand.WriteCommand(
                ChangesModel(
                    entity = entity as CloudCacheServerDatabaseObject,
                    changesType = ChangesType.Creation,
                    entityType = entity.getEntityType()
                )
            )
        )
    }

    override fun modifyEntity(entity: BaseDbo) {
        ccsSyncDispatcher.handle(
            CCSCommand.WriteCommand(
                ChangesModel(
                    entity = entity as CloudCacheServerDatabaseObject,
                    changesType = ChangesType.Modification,
                    entityType = entity.getEntityType()
                )
            )
        )
    }

    override fun deleteEntity(entity: BaseDbo) {
        ccsSyncDispatcher.handle(
            CCSCommand.WriteCommand(
                ChangesModel(
                    entity = entity as CloudCacheServerDatabaseObject,
                    changesType = ChangesType.Delete,
                    entityType = entity.getEntityType()
                )
            )
        )
    }

    /**
     * Ends the session by dispatching SendCommand after any write commands handled earlier.
     */
    override fun close() {
        ccsSyncDispatcher.handle(CCSCommand.SendCommand)
    }

    /**
     * The lookup uses the runtime class's fully qualified name, so each concrete subclass must be
     * registered itself. An unregistered name yields null and throws IllegalArgumentException.
     */
    private fun BaseDbo.getEntityType(): EntityType =
        Entities.getEntityType(this::class.java.name)
            ?: throw IllegalArgumentException("Unknown entity type")
}
