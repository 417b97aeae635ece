/*
 * Stores MarkingData through QaslDao and turns any exception from create or createOrUpdate into a
 * zero result. After the base create, update or delete hook, it signals tapsRefreshSubject, but
 * only for records that carry a tapId or a validUntil value.
 */
package ru.altevel.mainmenu.data.db.dao

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.support.ConnectionSource

import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.domain.IMenuInteractor

class MarkingDataDao(connectionSource: ConnectionSource) : QaslDao<MarkingData, UUID>(connectionSource, MarkingData::class.java, true) {

	/**
	 * Any Exception is caught, not only SQLException. The caller then gets a status with created
	 * and updated both false and 0 lines changed.
	 */
	override fun createOrUpdate(data: MarkingData): Dao.CreateOrUpdateStatus {
		return try {
			super.createOrUpdate(data)
		} catch (ignored: Exception) {
			Dao.CreateOrUpdateStatus(false, false, 0)
		}
	}

	/**
	 * A failure returns 0, the same value as when no row was inserted.
	 */
	override fun create(data: MarkingData): Int {
		return try {
			super.create(data)
		} catch (ignored: Exception) {
			0
		}
	}

	override fun onInteractorCreate(data: MarkingData) {
		super.onInteractorCreate(data)
		// Example: a record with tapId null and validUntil set still triggers a refresh. A record
		// with both null does not.
		if (data.tapId != null || data.validUntil != null) {
			IMenuInteractor.tapsRefreshSubject.onNext(Unit)
		}
	}

	override fun onInteractorUpdate(data: MarkingData) {
		super.onInteractorUpdate(data)
		if (data.tapId != null || data.validUntil != null) {
			IMenuInteractor.tapsRefreshSubject.onNext(Unit)
		}
	}

	override fun onInteractorDelete(data: MarkingData) {
		super.onInteractorDelete(data)
		if (data.tapId != null || data.validUntil != null) {
			IMenuInteractor.tapsRefreshSubject.onNext(Unit)
		}
	}
}
