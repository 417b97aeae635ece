/*
 * Kinds of command for the CCS queue: three stateless singletons and a write that carries one
 * entity change, stamped with its creation time unless one is given.
 */
package ru.altevel.base.data.network.model

sealed class CCSCommand {
    object NothingCommand: CCSCommand()
    object SendCommand: CCSCommand()
    object ReceiveCommand: CCSCommand()
    data class WriteCommand(val changes: ChangesModel, val createdTs: Long = System.currentTimeMillis()): CCSCommand() {
        override fun hashCode(): Int {
            return changes.entity.id.hashCode()
        }

        /**
         * Two writes are equal only when both the entity id and createdTs match; hashCode uses the
         * id alone, so equal writes always share a hash.
         */
        override fun equals(other: Any?): Boolean {
            return other != null && other is WriteCommand && createdTs == other.createdTs && changes.entity.id == other.changes.entity.id
        }
    }

    var handled = false
}
