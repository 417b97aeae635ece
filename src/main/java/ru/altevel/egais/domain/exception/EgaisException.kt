/*
 * Unchecked exception for EGAIS errors with an optional message.
 */
package ru.altevel.egais.domain.exception

class EgaisException(message: String?=null): RuntimeException(message){
}
