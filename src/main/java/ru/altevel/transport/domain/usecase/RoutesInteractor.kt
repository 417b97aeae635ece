/*
 * Reads and stores the chosen route and vehicle and builds ticket data from them. Routes are sell
 * points from a repository; updateSellPoint writes the chosen one into sell-point preferences,
 * which getLastRoute and generateTicketData read back. A vehicle number goes into its repository
 * and its title also into transport preferences, where generateTicketData reads it with the
 * transport type. Writes are wrapped in Completables, so nothing is stored until they are
 * subscribed.
 */
package ru.altevel.transport.domain.usecase

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import ru.zenlalio.shift.domain.usecase.IModuleShiftUseCase
import ru.altevel.account.data.db.model.SellPoint
import ru.altevel.account.data.repository.ISellPointRepository
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.item
import ru.altevel.transport.data.TransportNumberRepository
import ru.altevel.transport.data.db.model.TransportNumber
import ru.altevel.transport.data.db.model.TransportType
import ru.altevel.transport.data.prefs.TransportPreferencesHelper
import ru.altevel.transport.domain.model.TicketData

/**
 * Twelve digits taken from the current time, two each for year, month, day, hour, minute and
 * second.
 */
private const val TICKET_SERIAL_FORMAT = "yyMMddHHmmss"

@PerApp
class RoutesInteractor @Inject constructor(
    private val sellPointRepository: ISellPointRepository,
    private val sellPointPrefs: SellPointPreferencesHelper,
    private val transportPrefs: TransportPreferencesHelper,
    private val shiftUseCase: IModuleShiftUseCase,
    private val deviceInfoPrefs: DeviceInfoPreferencesHelper,
    private val transportNumbersRepository: TransportNumberRepository
) {

    fun getRoutes(): Single<List<SellPoint>> {
        return sellPointRepository.getAll()
    }

    /**
     * Returns the route whose id matches the saved sell point id, otherwise the first route, or
     * null when the list is empty.
     */
    fun getLastRoute(routes : List<SellPoint>): SellPoint? {
        return routes.find { it.id == sellPointPrefs.sellPointId }
            ?: routes.firstOrNull()
    }

    fun getLastTransportNumbers() : Single<List<TransportNumber>> {
        return transportNumbersRepository.getLastUsedNumbers()
    }

    /**
     * Completes without a value when the repository returns an empty list; otherwise emits the
     * list's first element.
     */
    fun getCurrentTransportNumber() : Maybe<TransportNumber> {
        return transportNumbersRepository.getLastUsedNumbers().filter { it.isNotEmpty() }.map { it.first() }
    }

    fun getLastTransportNumbersByFilter(filter : String) : Flowable<List<TransportNumber>> {
        return transportNumbersRepository.getLastUsedNumbersByStartText(filter)
    }

    /**
     * The preference is written only after the repository call completes, so a repository error
     * leaves the stored title unchanged.
     */
    fun saveLastTransportNumber(number : TransportNumber) : Completable{
        return transportNumbersRepository.addOrUpdateNumber(number).andThen(Completable.fromCallable {
            transportPrefs.saveTransportNumber(number.title)
        })
    }

    fun saveTransportType(transportType: TransportType) : Completable {
        return Completable.fromCallable {
            transportPrefs.saveTransportType(transportType)
        }
    }

    fun getTransportType() : TransportType{
        return transportPrefs.getTransportType()
    }

    fun getTransportNumber() : String{
        return transportPrefs.getTransportNumber()
    }

    /**
     * A null route completes without writing anything; null address, INN and loyal name are stored
     * as empty strings.
     */
    fun updateSellPoint(route: SellPoint?): Completable {
        return Completable.fromRunnable {
            route?.let {
                sellPointPrefs.saveSellPointName(it.name)
                sellPointPrefs.saveSellPointAddress(it.address ?: "")
                sellPointPrefs.saveSellPointId(it.id)
                sellPointPrefs.saveSellPointInn(it.inn ?: "")
                sellPointPrefs.saveSellPointLoyalName(it.loyalEntityName ?: "")
                sellPointPrefs.saveSellPointMenuId(it.menu)
            }
        }
    }

    /**
     * Emits one ticket per value of the current shift, reading route, number and type from
     * preferences at that moment.
     */
    fun generateTicketData() : Flowable<TicketData> {
        return shiftUseCase.getCurrentShift().toFlowable().map {
            TicketData(
                transportRouteId = sellPointPrefs.sellPointId,
                transportTicketSerial = transportPrefs.getTransportNumber() + "-" + it.item?.number,
                transportTicketNumber = DateTimeFormat.forPattern(TICKET_SERIAL_FORMAT).print(DateTime.now()),
                transportNumber = transportPrefs.getTransportNumber(),
                transportType = transportPrefs.getTransportType(),
                transportSellPointName = sellPointPrefs.sellPointName
            )
        }
    }
}
