/*
 * Stores monitoring events in a local table and, after each save, publishes the pending ones over
 * MQTT. Callers push events through logEvent into a publish processor. One subscription drains it
 * an event at a time on a single-thread scheduler: it upserts the event by UUID, then sends
 * unsynced rows that pass per-event count and interval thresholds. A successful publish marks
 * those rows synced and stamps their send time, while clearData wipes the table on the same
 * thread.
 */
package ru.altevel.base.data.repository

import io.reactivex.Completable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.lang.System.currentTimeMillis
import java.util.concurrent.Executors
import javax.inject.Inject
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.dao.MonitoringEventDao
import ru.altevel.base.data.db.model.MonitoringEvent
import ru.altevel.base.data.db.model.SyncStatusObject
import ru.altevel.base.data.mapper.MonitoringEventMapper
import ru.altevel.base.data.mqtt.MqttDelegate
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber

@PerApp
class MonitoringEventRepository @Inject constructor(
    private val qaslDatabase: QaslDatabase,
    private val mqttDelegate: MqttDelegate,
    private val mapper: MonitoringEventMapper
) {

    private val processor: FlowableProcessor<MonitoringEvent> = PublishProcessor.create()
    /**
     * Backed by one thread, so saves, sends, post-send updates and clearData never touch the table
     * concurrently.
     */
    private val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    init {
        // A PublishProcessor hands events only to current subscribers, so the subscription must
        // exist before the first logEvent call.
        subscribeOnProcessor()
    }

    fun logEvent(event: MonitoringEvent) {
        processor.onNext(event)
    }

    fun clearData() {
        Completable.fromCallable { getDao().executeRaw("DELETE FROM t_monitoring_event") }
            .observeOn(scheduler)
            .subscribeOn(scheduler)
            .onErrorComplete()
            .subscribe()
    }

    private fun subscribeOnProcessor() {
        // The buffer holds events that arrive while a save is running, and concatMapCompletable
        // starts the next save only after the previous one finishes. Each save's error is logged
        // and swallowed, so one failing event does not end the stream.
        processor
            .onBackpressureBuffer()
            .concatMapCompletable { event ->
                saveEvent(event)
                    .doOnError { timber().d(it) }
                    .onErrorComplete()
            }
            .observeOn(scheduler)
            .subscribeOn(scheduler)
            .doOnError { timber().d(it) }
            .onErrorComplete()
            .subscribe({

            }, {
                timber().d(it)
                // Resubscribe so that later events are still processed
                subscribeOnProcessor()
            })
    }

    private fun saveEvent(event: MonitoringEvent): Completable {
        return Completable.fromCallable {
            getDao().let { dao ->
                val existing = dao.queryForEq("UUID", event.id).firstOrNull()

                // The upsert is keyed on UUID. A new id is stored with count 1. A repeat updates
                // the stored row rather than the passed object, so a third occurrence takes count
                // from 2 to 3 and refreshes its timestamp.
                when {
                    existing == null -> {
                        event.count = 1
                        event.syncStatusObject = SyncStatusObject.NOT_SYNC
                        dao.create(event)
                    }
                    else -> {
                        existing.count++
                        existing.timestamp = currentTimeMillis()
                        existing.syncStatusObject = SyncStatusObject.NOT_SYNC
                        dao.update(existing)
                    }
                }
            }
        }
            .andThen(sendRequestIfNeeded())
            .observeOn(scheduler)
            .subscribeOn(scheduler)
    }

    /**
     * A send is attempted after every save, and it covers all NOT_SYNC rows, not only the one just
     * saved.
     */
    private fun sendRequestIfNeeded(): Completable {
        return when {
            canUseMqttOnThisDevice() -> sendMqttRequest()
            else -> Completable.complete()
        }
    }

    private fun sendMqttRequest(): Completable {
        return Completable.fromCallable {
            val items = getMonitoringEventsToSend()
                .filter { canSendEvent(it) }

            // When no row passes the thresholds, nothing is published.
            if (items.isNotEmpty()) {

                // onFailure does nothing, so the rows stay NOT_SYNC and are reconsidered after the
                // next saved event.
                mqttDelegate.publishMonitoringEventMessage(
                    event = mapper.toNetwork(items),
                    onSuccess = { onMqttSuccess(items) },
                    onFailure = {

                    }
                )
            }
        }
    }

    private fun canSendEvent(event: MonitoringEvent): Boolean {
        val limit = getLimit(event)
        val interval = getIntervalMs(event)
        val time = System.currentTimeMillis()

        // For example, a sync_error row with count 25, limit 20 and a one-hour interval, last sent
        // 30 minutes ago, fails the time check. Once the hour has passed, it is sent.
        return (event.count >= limit && (event.lastSendTimestamp + interval) <= time)
    }

    private fun onMqttSuccess(items: List<MonitoringEvent>) {
        updateAll(items)
            .observeOn(scheduler)
            .subscribeOn(scheduler)
            .doOnError { timber().e(it) }
            .onErrorComplete()
            .subscribe()
    }

    private fun updateAll(items: List<MonitoringEvent>): Completable {
        return Completable.fromCallable {
            getDao().let { dao ->

                for (item in items) {
                    // This time starts the wait that getIntervalMs enforces before the same row
                    // can be sent again.
                    item.lastSendTimestamp = currentTimeMillis()
                    item.syncStatusObject = SyncStatusObject.SYNC
                    dao.update(item)
                }
            }
        }
    }

    private fun getDao(): MonitoringEventDao {
        return qaslDatabase.getDao(MonitoringEventDao::class.java)
    }

    private fun getMonitoringEventsToSend(): List<MonitoringEvent> {
        return getDao()
            .queryForEq("syncStatusObject", SyncStatusObject.NOT_SYNC)
    }

    private fun canUseMqttOnThisDevice(): Boolean {
        return !mqttDelegate.mqttNotWorkingOnThisDevice
    }

    // Minimum number of occurrences before an event is sent
    private fun getLimit(event: MonitoringEvent): Long {
        return when {

            // The first matching branch wins, so a matching exception gives 10 even when the
            // metric is sync_error.
            event.exception == "CCSEntityNameNotFoundException" -> 10L
            event.exception == "Unable to run insert stmt on object" -> 10L
            event.metric == "sync_error" || event.metric == "db_error" -> 20L

            else -> 1L
        }
    }

    // Minimum time between two sends of the same event
    private fun getIntervalMs(event: MonitoringEvent): Long {
        return when {
            event.metric == "sync_error" -> 3600000L
            event.metric == "mqtt_error" -> 3600000L
            event.metric == "db_error" -> 3600000L
            event.metric == "app_error" && event.from == "menu" -> 3600000L
            // A terminal action gets five minutes only if no metric branch above matched. An
            // interval of 0 allows a send after every save.
            event.action == "terminal" -> 300000L

            else -> 0L
        }
    }
}
