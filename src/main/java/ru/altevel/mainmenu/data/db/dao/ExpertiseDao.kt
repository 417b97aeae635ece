/*
 * Stores Expertise rows through QaslDao. After the base create or update hook runs, it pushes the
 * record to the shared menuExpertiseUpdateSubject as a pair. The pair's Boolean is true on create
 * and on an update that flags the record deleted, and false otherwise.
 */
package ru.altevel.mainmenu.data.db.dao

import com.j256.ormlite.support.ConnectionSource

import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.mainmenu.data.db.model.Expertise
import ru.altevel.mainmenu.domain.IMenuInteractor

class ExpertiseDao(connectionSource: ConnectionSource) : QaslDao<Expertise, UUID>(connectionSource, Expertise::class.java, true) {
	override fun onInteractorCreate(data: Expertise) {
		super.onInteractorCreate(data)
		IMenuInteractor.menuExpertiseUpdateSubject.onNext(Pair(true, data))
	}

	override fun onInteractorUpdate(data: Expertise) {
		super.onInteractorUpdate(data)
		// Example: an update with isDeleted false emits Pair(false, data). The same record later
		// flagged deleted emits Pair(true, data).
		if (data.isDeleted) {
			IMenuInteractor.menuExpertiseUpdateSubject.onNext(Pair(true, data))
		} else {
			IMenuInteractor.menuExpertiseUpdateSubject.onNext(Pair(false, data))
		}
	}
}
