/*
 * Abstract base for outgoing CCS payloads; it declares no properties.
 */
package ru.altevel.base.data.network.model

abstract class CCSSendDto(

)
