/*
 * Plain QaslDao for MarkingRules keyed by UUID, with no extra behaviour or change notifications.
 */
package ru.altevel.mainmenu.data.db.dao

import com.j256.ormlite.support.ConnectionSource

import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.mainmenu.data.db.model.MarkingRules

class MarkingRulesDao(connectionSource: ConnectionSource) : QaslDao<MarkingRules, UUID>(connectionSource, MarkingRules::class.java, true)
