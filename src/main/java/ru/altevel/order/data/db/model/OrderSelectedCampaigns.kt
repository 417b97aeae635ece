/*
 * Serializable wrapper holding the UUIDs of campaigns selected for an order.
 */
package ru.altevel.order.data.db.model

import java.io.Serializable
import java.util.UUID

data class OrderSelectedCampaigns(val items: ArrayList<UUID>) : Serializable
