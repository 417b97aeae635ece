/*
 * Registers the WebSocket topic handlers with Dagger: each request class is added to an injected
 * Set<BaseRequest>, and each subscriber is added to an injected Map keyed by its TopicType through
 * DelegateKey. The request and the subscriber for one kind of message share that TopicType, as
 * ApkRequest and UpdateApkSubscriber do with APK_TOPIC. All bindings are PerApp, so one instance
 * of each serves the app's scope.
 */
package ru.zenlalio.core.websocket.di

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import ru.zenlalio.core.websocket.di.upload.apk.ApkRequest
import ru.zenlalio.core.websocket.di.upload.apk.UpdateApkSubscriber
import ru.zenlalio.core.websocket.di.upload.changes.ChangesRequest
import ru.zenlalio.core.websocket.di.upload.changes.ChangesSubscriber
import ru.zenlalio.core.websocket.di.upload.resync.ResyncRequest
import ru.zenlalio.core.websocket.di.upload.resync.ResyncSubscriber
import ru.zenlalio.core.websocket.di.upload.shared_events.SharedEventSubscriber
import ru.zenlalio.core.websocket.di.upload.shared_events.SharedEventsRequest
import ru.altevel.analytics.data.logupload.subscriber.LogRequest
import ru.altevel.analytics.data.logupload.subscriber.UploadLogsSubscriber
import ru.altevel.base.data.mqtt.model.BaseRequest
import ru.altevel.base.data.mqtt.model.IWebSocketSubscriber
import ru.altevel.base.data.mqtt.model.TopicType
import ru.altevel.base.di.DelegateKey
import ru.altevel.base.di.PerApp

/**
 * Dagger implements these abstract binding methods itself; each one only maps a concrete class,
 * built by its Inject constructor, to the shared interface.
 */
@Module
interface IWebSocketModule {

    // <editor-fold desc="Requests" defaultstate="collapsed">
    @Binds
    @IntoSet
    @PerApp
    fun bindResyncRequest(request: ResyncRequest) : BaseRequest

    /**
     * Adding a message kind means adding both a request binding here and a subscriber binding
     * under the same TopicType below.
     */
    @Binds
    @IntoSet
    @PerApp
    fun bindChangesRequest(request: ChangesRequest) : BaseRequest

    @Binds
    @IntoSet
    @PerApp
    fun bindApkRequest(request: ApkRequest) : BaseRequest

    @Binds
    @IntoSet
    @PerApp
    fun bindSharedEventRequest(request: SharedEventsRequest) : BaseRequest

    @Binds
    @IntoSet
    @PerApp
    fun bindLogRequest(request: LogRequest) : BaseRequest
    // </editor-fold>

    // <editor-fold desc="Delegates" defaultstate="collapsed">
    @Binds
    @IntoMap
    @DelegateKey(TopicType.RESYNC_TOPIC)
    @PerApp
    fun bindResyncDelegate(subscriber: ResyncSubscriber) : IWebSocketSubscriber

    /**
     * Dagger rejects two map entries with the same DelegateKey at compile time, so each TopicType
     * can have only one subscriber.
     */
    @Binds
    @IntoMap
    @DelegateKey(TopicType.CHANGES_TOPIC)
    @PerApp
    fun bindChangesDelegate(subscriber: ChangesSubscriber) : IWebSocketSubscriber

    @Binds
    @IntoMap
    @DelegateKey(TopicType.APK_TOPIC)
    @PerApp
    fun bindUpdateApkDelegate(subscriber: UpdateApkSubscriber) : IWebSocketSubscriber

    @Binds
    @IntoMap
    @DelegateKey(TopicType.SHARED_EVENTS_TOPIC)
    @PerApp
    fun bindSharedEventDelegate(subscriber: SharedEventSubscriber) : IWebSocketSubscriber

    @Binds
    @IntoMap
    @DelegateKey(TopicType.LOGS_TOPIC)
    @PerApp
    fun bindUploadLogsDelegate(subscriber: UploadLogsSubscriber) : IWebSocketSubscriber
    // </editor-fold>
}
