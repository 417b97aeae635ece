/*
 * Extends ExceptionInInitializerError, which is an Error, so catch (e: Exception) blocks such as
 * the one in RostanaScales do not catch it.
 */
package ru.altevel.scales.sdk_pos.Exception

class InitializationException : ExceptionInInitializerError() {
    override val message: String
        get() = "NO INITIALIZATION HAS BEEN DONE. PLEASE INITIALIZE DEVICECONNECTOR"

    override fun toString(): String {
        return "NO INITIALIZATION HAS BEEN DONE. PLEASE INITIALIZE DEVICECONNECTOR"
    }
}
