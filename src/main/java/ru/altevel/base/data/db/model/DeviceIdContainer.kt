/*
 * Lets a model expose a nullable, settable device UUID.
 */
package ru.altevel.base.data.db.model

import java.util.UUID

interface DeviceIdContainer {

    var deviceId: UUID?
}
