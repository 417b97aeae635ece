/*
 * Check states of a data matrix item; new items start as DEFAULT.
 */
package ru.altevel.upd.presentation.model

enum class UpdDataMatrixStatus {

    DEFAULT,

    SUCCESS,

    ERROR
}
