/*
 * Declares what a scanner coordinator offers: reactive streams for scanner events and the scanner
 * list, the current scanner, pairing, VCom checks, barcode input, key event handling and a tagged
 * switch that disables main-menu scanner processing.
 */
package ru.zenlalio.qasl_reader_lib

import android.view.KeyEvent
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.subjects.BehaviorSubject
import ru.zenlalio.qasl_reader_lib.description.ScannerDescription

interface IScannersManager {

    val scannerEventProcessor: FlowableProcessor<ScannerEvent>
    val vcomEndSubscriptionEvent: PublishProcessor<Boolean>
    var verticalOrientationMainScreenLockScanner: Boolean

    val scannerListSubject: BehaviorSubject<List<ScannerDescription>>
    val currentScanner: ScannerDescription?

    val isScannerProcessingMainMenuDisabled: Boolean

    fun pair(scanner: ScannerDescription)
    fun isVComEnabled(): Boolean
    fun needToShowVcomMessage(): Boolean

    /**
     * ScannerServer.ClientHandler calls this with every TCP line other than EXIT, so the code
     * passed here does not always come from a camera.
     */
    fun onBarcodeFromCamera(code: String)

    fun setScannerProcessingMainMenuDisabled(disabled: Boolean, tag: String)

    fun onKeyEvent(event: KeyEvent): Boolean
}
