/*
 * Holds NIL_UUID, a UUID built from two zero longs, in a class that cannot be instantiated.
 */
package ru.altevel.base.utils

import java.util.UUID

class UuidUtil private constructor() {

    companion object {
        @JvmField
        val NIL_UUID = UUID(0L, 0L)
    }
}
