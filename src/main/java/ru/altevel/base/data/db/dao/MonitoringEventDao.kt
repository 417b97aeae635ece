/*
 * Exposes MonitoringEvent rows keyed by UUID through QaslDao, whose two-argument constructor
 * leaves interaction callbacks off.
 */
package ru.altevel.base.data.db.dao

import com.j256.ormlite.support.ConnectionSource

import java.util.UUID

import ru.altevel.base.data.db.model.MonitoringEvent

class MonitoringEventDao(connectionSource: ConnectionSource) :
    QaslDao<MonitoringEvent, UUID>(
        connectionSource,
        MonitoringEvent::class.java
    ) {}
