/*
 * Watches the USB device list and picks out scales, asks the user for USB permission, then polls
 * the chosen scales for weight every 500 ms. Each list from the device manager is narrowed to
 * known scales and sent to the list listener. The first entry typed "scales" goes to the
 * permission check, and a granted permission opens a connection and starts the polling timer.
 * State is shared across the device stream, the permission receiver and the timer: the current
 * bean, the open connection, the timer and the listeners, all reset by release or disconnect.
 */
package ru.altevel.scales.domain

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import ru.zenlalio.hardware.domain.helpers.UsbHelper
import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.zenlalio.hardware.domain.model.DeviceDictionary
import ru.zenlalio.hardware.domain.usecase.IDeviceManager
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.timber
import ru.altevel.scales.data.prefs.ScalesPreferencesHelper
import ru.altevel.scales.domain.model.CommonWeightModel
import ru.altevel.scales.domain.model.Scales
import ru.altevel.scales.domain.model.UnknownScales
import ru.altevel.scales.domain.rostana.RostanaScales
import ru.altevel.scales.sdk_pos.model.ScaleType

/**
 * Holds at most one open scales connection and one polling timer at a time; connect replaces both,
 * and disconnect also drops the listeners and the device-list subscription.
 */
class ScaleManager(
    private val context: Context,
    private val deviceManager: IDeviceManager,
    private val usbHelper: UsbHelper,
    private val scalesPreferencesHelper: ScalesPreferencesHelper
) : IScaleManager {

    /**
     * Resolved on first use, so nothing touches the system service until a permission check or
     * request runs.
     */
    private val usbManager: UsbManager by lazy {
        context.getSystemService(Context.USB_SERVICE) as UsbManager
    }

    // для подписки на события подключения устройств
    private val devicesUpdateSubscription = CompositeDisposable()

    // таймер для опрашивания весов
    private var timer: Disposable? = null
    // текущее подключение устройство
    private var scales: Scales? = null
    // текущее подключенное устройство
    private var currentDeviceBean: DeviceBean? = null

    /**
     * Both listeners are set in connect and nulled in disconnect, so callbacks arriving after
     * disconnect reach nobody.
     */
    private var weightChangeListener: WeightChangeListener? = null
    private var scalesListChangeListener: ScalesListChangeListener? = null

    /**
     * Set while onPermissionGranted runs, so a second call made before it finishes returns at once
     * instead of building another connection and timer.
     */
    private var permissionMutex = AtomicBoolean(false)

    // приемник ответа на запрос разрешения USB
    private var permissionReceiver: BroadcastReceiver? = null

    // счетчик неудачных опросов весов подряд
    private var errorCount = 0

    /**
     * Counts as connected only while a device with the saved bean's vendor and product ids is
     * still found, whatever the state of the polling connection.
     */
    override fun isConnected(): Boolean = currentDeviceBean?.let {
        usbHelper.getScalesDeviceIdAfterReboot(it.vendorId, it.productId) != null
    } ?: false

    override fun scaleName(): String? = currentDeviceBean?.name

    /**
     * Stores the user's choice in memory and in preferences, so later device-list updates use this
     * bean first; a code other than UNKNOWN that the dictionary lacks throws, and nothing is
     * saved.
     */
    override fun selectScalesBean(selectedDeviceCode: DeviceCode, device: DeviceBean) {
        timber().i("updateCurrentScalesBean, selectedDeviceCode = $selectedDeviceCode, device = $device")
        device.deviceCode = selectedDeviceCode
        device.name = if (selectedDeviceCode != DeviceCode.UNKNOWN)
                DeviceDictionary.getDeviceByID(selectedDeviceCode)?.name ?: throw RuntimeException("Not found! $selectedDeviceCode")
            else
                "Устройство ${device.vendorId}-${device.productId}"
        device.type = if (selectedDeviceCode == DeviceCode.UNKNOWN) "unknown" else "scales"
        timber().i("currentDeviceBean, deviceCode = ${device.deviceCode}, name = ${device.name}, type = ${device.type}")
        currentDeviceBean = device
        scalesPreferencesHelper.saveScales(device)
    }

    // известные пары vendorId/productId USB-весов
    private fun isScalesDevice(device: DeviceBean): Boolean =
        device.type != "scanner" && when {
            // A device typed "scanner" is rejected before these pairs are checked, even if its ids
            // match one of them.
            device.vendorId == 1659 && device.productId == 8963 -> true
            device.vendorId == 6790 && device.productId == 29987 -> true
            device.vendorId == 1155 && device.productId == 22336 -> true
            device.vendorId == 8137 && device.productId == 32931 -> true
            else -> { false }
        }

    /**
     * While the current bean's device is still found, the list shrinks to that bean alone with its
     * refreshed deviceId; otherwise every known scales device in the incoming list is kept.
     */
    private fun updateDevicesList(devices: List<DeviceBean>): List<DeviceBean> {
        currentDeviceBean?.also {
            val id = usbHelper.getScalesDeviceIdAfterReboot(it.vendorId, it.productId)
            if (id != null) {
                it.deviceId = id
                return listOf(it)
            }
        }
        // исключим неизвестные устройства
        return devices.filter {
            isScalesDevice(it)
        }
    }

    /**
     * подключение устройства (предыдущее подключение сбрасывается)
     */
    @Synchronized
    override fun connect(
        weightChangeListener: WeightChangeListener?,
        scalesListChangeListener: ScalesListChangeListener?
    ) {
        // Clears the old timer, connection, listeners, subscription and receiver, so only one
        // device stream is ever active.
        disconnect()

        timber().i("connect, weightChangeListener = $weightChangeListener, scalesListChangeListener = $scalesListChangeListener")
        this.weightChangeListener = weightChangeListener
        this.scalesListChangeListener = scalesListChangeListener

        // Buffering keeps list updates from being dropped while the main thread is busy with
        // earlier ones.
        deviceManager.deviceListSubject
            .onBackpressureBuffer()
            .doOnNext {
                // Runs on every emission, so a saved bean of known scales overrides any in-memory
                // choice.
                scalesPreferencesHelper.scales?.let { if (isScalesDevice(it)) currentDeviceBean = it }
            }
            .map { updateDevicesList(it) }
            .compose(RxSchedulersTransformer.getIOToMainTransformerFlowable())
            .doOnNext {scalesListChangeListener?.onScalesListUpdated(it) }
            .map { it.filter { it.type == "scales" } }
            .doOnNext {
                // With no usable scales left, the open connection is closed and the weight
                // listener is told once for this list.
                if (it.isEmpty()) {
                    release()
                    weightChangeListener?.onCheckWeightError()
                }
            }
            .filter { it.isNotEmpty() }
            .doOnNext {
                timber().i("scales is NOT Unknown, checkPermission")
                // Only the first scales entry is connected, even if several are listed.
                checkPermission(it.first())
            }
            .subscribe(
                {},
                {
                    // An error ends the device stream for good; it only comes back on the next
                    // connect.
                    release()
                    timber().e(it)
                }
            )
            .addTo(devicesUpdateSubscription)
    }

    /**
     * Device codes outside these five give UnknownScales, which the timer still polls.
     */
    private fun createScales(device: DeviceBean): Scales {
        val type = when (device.deviceCode) {
            DeviceCode.SCALES_SHTRIH_M -> ScaleType.SHTRIH_SLIM
            DeviceCode.SCALES_ATOL -> ScaleType.ATOL_MARTA
            DeviceCode.SCALES_CAS -> ScaleType.CAS
            DeviceCode.SCALES_MERCURY -> ScaleType.MERCURY
            DeviceCode.SCALES_MASSA -> ScaleType.MASSA_K
            else -> ScaleType.UNKNOWN
        }

        return when {
            type != ScaleType.UNKNOWN -> RostanaScales(
                usbHelper = usbHelper,
                deviceId = device.deviceId,
                type = type,
                context = context
            )
            else -> UnknownScales()
        }
    }

    /**
     * Either connects at once when permission is already held, or registers a one-shot receiver
     * and asks the system for permission.
     */
    private fun checkPermission(device: DeviceBean) {
        // Falls back to the listed device when the user has neither picked nor saved one.
        if (currentDeviceBean == null) currentDeviceBean = device

        val usbDevice = usbHelper.getUsbDevice(device.deviceId)
        timber().i("checkPermission, usbDevice = $usbDevice")
        // When no USB device matches the deviceId, the call does nothing: no connection and no
        // error callback.
        usbDevice?.let {
            if (usbManager.hasPermission(usbDevice)) {
                timber().i("checkPermission, hasPermission")
                onPermissionGranted()
            } else {
                timber().i("checkPermission, has NOT permission")
                val permissionIntent = PendingIntent.getBroadcast(
                    context,
                    USB_PERMISSION_REQUEST_CODE,
                    Intent("com.android.example.USB_PERMISSION"),
                    0
                )

                // Removing any earlier receiver first keeps at most one receiver registered for
                // this action.
                unregisterPermissionReceiver()
                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        timber().i("onReceive")
                        // The receiver removes itself on the first answer, so each request is
                        // handled once.
                        unregisterPermissionReceiver()
                        val usbDeviceBroadcast = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableExtra(UsbManager.EXTRA_DEVICE, UsbDevice::class.java)
                        } else {
                            intent.getParcelableExtra(UsbManager.EXTRA_DEVICE) as? UsbDevice
                        }

                        // A grant without a device extra is ignored; a denial closes any open
                        // connection.
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            usbDeviceBroadcast?.let {
                                timber().i("onPermissionGranted")
                                onPermissionGranted()
                            }
                        } else {
                            timber().i("onPermissionNotGranted")
                            onPermissionNotGranted()
                        }
                    }
                }
                permissionReceiver = receiver
                context.registerReceiver(receiver, IntentFilter("com.android.example.USB_PERMISSION"))

                // The answer comes back through the broadcast registered above, filtered on the
                // same action string as the intent.
                usbManager.requestPermission(usbDevice, permissionIntent)
            }
        }
    }

    /*
     * открываем соединение с устройством и запускаем таймер получения данных с весов
     */
    private fun onPermissionGranted() {
        if (permissionMutex.get()) return
        permissionMutex.set(true)
        timber().i("onPermissionGranted\n")

        // Only one poll loop and connection may exist, so the previous timer is stopped and the
        // old connection closed before the new connection is made.
        release()

        // создаем подключение к устройству
        currentDeviceBean?.let {
            // initConnection runs on the new object before it is stored, so the timer never sees a
            // half-built connection.
            scales = createScales(it).apply {
                initConnection()
            }
            timber().i("createScales, currentDeviceBean = $currentDeviceBean")
        }

        // опрашиваем устройство по таймеру
        timer = getTimer()
        timber().i("onPermissionGranted finished")
        permissionMutex.set(false)
    }

    private fun onPermissionNotGranted() {
        timber().i("onPermissionNotGranted\n")
        release()
    }

    /**
     * Ticks at once and then every 500 ms on the io scheduler, reading the latest model and
     * handing it to the main thread.
     */
    private fun getTimer(): Disposable {
        return Flowable.interval(0, 500, TimeUnit.MILLISECONDS, Schedulers.io())
            .map {
                // With no open connection an empty model stands in, which counts toward the error
                // streak below.
                scales?.commonWeightModel ?: CommonWeightModel()
            }
            .compose(RxSchedulersTransformer.getIOToMainTransformerFlowable())
            .subscribe(
                { weight ->
                    timber().i("subscribe, weight = $weight")
                    timber().i("subscribe, weightChangeListener = $weightChangeListener, currentDeviceBean = $currentDeviceBean, scalesListChangeListener = $scalesListChangeListener")
                    weightChangeListener?.apply {
                        // The streak counter resets on any real reading. Tracing from 0, readings
                        // one to eleven that are null only raise it to 11; from the twelfth in a
                        // row, every null reading calls onCheckWeightError, every 500 ms, until a
                        // real weight arrives.
                        if (!weight.isNull()) {
                            errorCount = 0
                            onWeightChanged(weight)
                        } else {
                            if (errorCount > 10 ) onCheckWeightError()
                            else errorCount++
                        }
                    }
                },
                {
                    // A stream error ends polling; it only starts again after another permission
                    // grant.
                    timber().e("subscribe, $it")
                    weightChangeListener?.onCheckWeightError()
                }
            )
    }

    /**
     * Unlike release, also drops listeners and stops list updates, so nothing restarts until
     * connect is called again.
     */
    override fun disconnect() {
        timber().i("disconnect\n")
        release()
        weightChangeListener = null
        scalesListChangeListener = null
        // clear disposes the subscriptions but keeps the container usable, which connect relies on
        // when it adds a new one.
        devicesUpdateSubscription.clear()
        unregisterPermissionReceiver()
    }

    private fun unregisterPermissionReceiver() {
        // Nulling the field afterwards lets a later call skip unregistering a receiver that is
        // already gone.
        permissionReceiver?.let { context.unregisterReceiver(it) }
        permissionReceiver = null
    }

    private fun release() {
        timber().i("release\n")
        // Stops polling before the connection closes, so no tick reads from a closed device.
        timer?.dispose()
        // A failing close is swallowed so the connection field is still cleared.
        try {
            scales?.close()
        } catch (e: Exception) {
            //ignore
        }
        scales = null
    }

    /**
     * Called on the main thread with the filtered device list, before scales without type "scales"
     * are dropped.
     */
    interface ScalesListChangeListener {
        fun onScalesListUpdated(deviceBeans: List<DeviceBean>)
    }

    /**
     * Both methods are called on the main thread, from the polling timer and from the device
     * stream.
     */
    interface WeightChangeListener {
        fun onWeightChanged(weight: CommonWeightModel)
        fun onCheckWeightError()
    }
}
