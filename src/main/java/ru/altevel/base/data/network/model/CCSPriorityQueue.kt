/*
 * Holds pending CCS commands in priority order behind one ReentrantLock. add lets every write in
 * but keeps at most one send and one receive queued at a time. poll hands out writes oldest first,
 * then the send, then the receive. add, poll and isEmpty take the lock, while size reads the
 * underlying queue directly.
 */
package ru.altevel.base.data.network.model

import java.util.Comparator
import java.util.PriorityQueue
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import ru.altevel.base.data.network.model.CCSCommand.ReceiveCommand
import ru.altevel.base.data.network.model.CCSCommand.SendCommand
import ru.altevel.base.data.network.model.CCSCommand.WriteCommand

private const val DEFAULT_CCS_COMMAND_SIZE = 12

class CCSPriorityQueue: PriorityQueue<CCSCommand>(DEFAULT_CCS_COMMAND_SIZE, CCSCommandComparator()) {
    private val lock = ReentrantLock()
    override val size: Int
        get() = super.size
    override fun add(element: CCSCommand): Boolean {
        lock.withLock {
            return when {
                element is WriteCommand -> super.add(element)
                // The none scan runs while the lock is held, so a second SendCommand is rejected
                // with false while one is still queued; NothingCommand falls through to else and
                // is never stored.
                element is SendCommand && none { it is SendCommand } -> super.add(element)
                element is ReceiveCommand && none { it is ReceiveCommand } -> super.add(element)
                else -> false
            }
        }
    }

    override fun poll(): CCSCommand {
        lock.withLock {
            return super.poll()
        }
    }

    override fun isEmpty(): Boolean {
        lock.withLock {
            return super.isEmpty()
        }
    }

    class CCSCommandComparator: Comparator<CCSCommand> {

        /**
         * Smaller sorts first. A receive ranks after everything and a send ranks after writes, so
         * Write against Send gives -1 and Send against Receive gives -1. Two writes compare by
         * createdTs.
         */
        override fun compare(o1: CCSCommand, o2: CCSCommand): Int {
            return when {
                o1 is WriteCommand && o2 is WriteCommand -> o1.compareWriteCommands(o2)
                o2 is ReceiveCommand -> -1
                o1 is ReceiveCommand -> 1
                o2 is SendCommand -> -1
                o1 is SendCommand -> 1
                else -> 0
            }
        }

        private fun WriteCommand.compareWriteCommands(c2: WriteCommand): Int {
            val c1 = this
            return when {
                c1.createdTs < c2.createdTs -> -1
                c1.createdTs > c2.createdTs -> 1
                else -> 0
            }
        }
    }
}
