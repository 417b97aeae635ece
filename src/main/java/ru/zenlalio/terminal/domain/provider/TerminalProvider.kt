/*
 * Builds the concrete Terminal for a requested TerminalType and reports whether two fixed app
 * packages are installed. createTerminal matches on the sealed TerminalType and hands that type's
 * bean and PublishSubjects to one private factory per subclass. Each factory adds the injected
 * Context, and the USB-backed kinds also get the shared UsbHelper. The subjects come from the
 * caller and are passed through untouched, so progress, connection and action events reach whoever
 * built the TerminalType. The package checks query the PackageManager through getPackageVersion.
 */
package ru.zenlalio.terminal.domain.provider

import android.content.Context
import android.content.pm.PackageManager

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import ru.zenlalio.hardware.domain.helpers.UsbHelper
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.zenlalio.hardware.domain.model.DeviceInterface
import ru.zenlalio.terminal.data.Terminal
import ru.zenlalio.terminal.domain.TerminalTransactionProgressItem
import ru.zenlalio.terminal.domain.dual_connector.BluetoothConnectionType
import ru.zenlalio.terminal.domain.dual_connector.DualConnectorTerminal
import ru.zenlalio.terminal.domain.dual_connector.UsbConnectionType
import ru.zenlalio.terminal.domain.dual_connector.WifiConnectionType
import ru.zenlalio.terminal.domain.ingenico.IngenicoTerminal
import ru.zenlalio.terminal.domain.model.TerminalAction
import ru.zenlalio.terminal.domain.model.TerminalBean
import ru.zenlalio.terminal.domain.multipos.CastlesMultiPosTerminal
import ru.zenlalio.terminal.domain.multipos.IngenicoMultiPosTerminal
import ru.zenlalio.terminal.domain.multipos.SberbankTerminal
import ru.zenlalio.terminal.domain.sigmapay.SigmaPayTerminal
import ru.zenlalio.terminal.domain.skypos.SkyPosTerminal
import ru.zenlalio.terminal.domain.ucs.UcsTerminal
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber

/**
 * Holds only the injected Context and UsbHelper, and every terminal it builds receives these same
 * two instances. The provider keeps no per-terminal state, so createTerminal can be called
 * repeatedly.
 */
@PerApp
class TerminalProvider @Inject constructor(
    private val context: Context,
    private val usbHelper: UsbHelper
) {

    /**
     * Returns null only when a DualConnector type carries an interface other than Bluetooth,
     * LAN/Wi-Fi or USB; every other branch yields a terminal. TerminalType is sealed, so this when
     * is exhaustive without an else, and a new subclass will not compile until it gets a branch
     * here.
     */
    fun createTerminal(
        terminalType: TerminalType
    ): Terminal? {
        return when (terminalType) {
            is TerminalType.DualConnector -> {
                createDualConnectorTerminal(
                    terminalType.terminalBean,
                    terminalType.terminalTransactionSubject,
                    terminalType.terminalConnectionSubject
                )
            }
            is TerminalType.Sberbank -> {
                createSberbankTerminal(
                    terminalType.terminalBean,
                    terminalType.terminalTransactionSubject,
                    terminalType.terminalConnectionSubject
                )
            }
            is TerminalType.Ingenico -> {
                createIngenicoTerminal(
                    terminalType.terminalBean,
                    terminalType.terminalTransactionSubject,
                    terminalType.terminalConnectionSubject
                )
            }
            is TerminalType.Castles -> {
                createCastlesTerminal(
                    terminalType.terminalBean,
                    terminalType.terminalTransactionSubject,
                    terminalType.terminalConnectionSubject
                )
            }
            is TerminalType.SigmaPay -> {
                // The SigmaPay and SkyPos branches pass the action subject and ignore
                // terminalBean. The other branches do the opposite and ignore the action subject.
                createSigmaPayTerminal(
                    terminalType.terminalTransactionSubject,
                    terminalType.terminalConnectionSubject,
                    terminalType.terminalActionSubject
                )
            }
            is TerminalType.Ucs -> {
                createUcsTerminal(
                    terminalType.terminalBean,
                    terminalType.terminalTransactionSubject,
                    terminalType.terminalConnectionSubject
                )
            }
            is TerminalType.SkyPos -> {
                createSkyPosTerminal(
                    terminalType.terminalTransactionSubject,
                    terminalType.terminalConnectionSubject,
                    terminalType.terminalActionSubject
                )
            }
        }
    }

    /**
     * Hands the whole bean to the terminal, while the other USB-backed factories pick out single
     * fields such as deviceId.
     */
    private fun createUcsTerminal(
        terminalBean: TerminalBean,
        terminalTransactionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalConnectionSubject: PublishSubject<TerminalTransactionProgressItem>
    ): Terminal {
        return UcsTerminal(
            context, terminalBean, terminalTransactionSubject, terminalConnectionSubject, usbHelper
        )
    }

    private fun createIngenicoTerminal(
        terminal: TerminalBean,
        terminalTransactionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalConnectionSubject: PublishSubject<TerminalTransactionProgressItem>
    ): Terminal {
        // This one device code selects the multi-POS implementation, which needs only deviceId
        // from the bean. Any other code, including an unknown one, falls to the other
        // implementation, which also takes vendorId and productId.
        return if (terminal.deviceCode == DeviceCode.INGENICO_LANE_3000) {
            IngenicoMultiPosTerminal(
                context,
                terminalTransactionSubject,
                terminalConnectionSubject,
                usbHelper,
                terminal.deviceId
            )
        } else {
            IngenicoTerminal(
                context,
                terminal.vendorId,
                terminal.productId,
                terminalTransactionSubject,
                terminalConnectionSubject,
                usbHelper,
                terminal.deviceId
            )
        }
    }

    private fun createSberbankTerminal(
        terminalBean: TerminalBean,
        terminalTransactionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalConnectionSubject: PublishSubject<TerminalTransactionProgressItem>
    ): Terminal {
        return SberbankTerminal(
            context,
            terminalBean.deviceId,
            terminalTransactionSubject,
            terminalConnectionSubject,
            usbHelper
        )
    }

    private fun createDualConnectorTerminal(
        terminal: TerminalBean,
        terminalTransactionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalConnectionSubject: PublishSubject<TerminalTransactionProgressItem>
    ): Terminal? {
        // The bean's iface chooses the connection type passed to getInstance, and each type reads
        // different bean fields. Bluetooth uses name and macAddress. LAN/Wi-Fi uses name,
        // ipAddress and port. USB uses name and deviceId, plus the Context and UsbHelper.
        return when (terminal.iface) {
            DeviceInterface.BLUETOOTH -> {
                DualConnectorTerminal.getInstance(
                    context,
                    BluetoothConnectionType(terminal.name, terminal.macAddress),
                    terminalTransactionSubject,
                    terminalConnectionSubject
                )
            }
            DeviceInterface.LAN_WIFI -> {
                DualConnectorTerminal.getInstance(
                    context,
                    WifiConnectionType(terminal.name, terminal.ipAddress, Integer.valueOf(terminal.port)),
                    terminalTransactionSubject,
                    terminalConnectionSubject
                )
            }
            DeviceInterface.USB -> {
                DualConnectorTerminal.getInstance(
                    context,
                    UsbConnectionType(context, terminal.name, terminal.deviceId, usbHelper),
                    terminalTransactionSubject,
                    terminalConnectionSubject
                )
            }
            else -> {
                // Any other interface is logged and yields null, which createTerminal returns
                // unchanged, so callers must handle a missing terminal.
                timber().e("Unsupported device interface for dual connector terminal, TerminalManager")
                null
            }
        }
    }

    private fun createCastlesTerminal(
        terminalBean: TerminalBean,
        terminalTransactionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalConnectionSubject: PublishSubject<TerminalTransactionProgressItem>
    ): Terminal {
        // Only deviceId is read from the bean here, as in the multi-POS case of
        // createIngenicoTerminal.
        return CastlesMultiPosTerminal(
            context,
            terminalTransactionSubject,
            terminalConnectionSubject,
            usbHelper,
            terminalBean.deviceId
        )
    }

    private fun createSigmaPayTerminal(
        terminalTransactionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalConnectionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalActionSubject: PublishSubject<TerminalAction>
    ): Terminal {
        // Neither this terminal nor the one built below receives a bean or the UsbHelper. They get
        // the Context and three subjects, including the action subject that only these two
        // factories use.
        return SigmaPayTerminal(
            context, terminalTransactionSubject, terminalConnectionSubject, terminalActionSubject
        )
    }

    private fun createSkyPosTerminal(
        terminalTransactionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalConnectionSubject: PublishSubject<TerminalTransactionProgressItem>,
        terminalActionSubject: PublishSubject<TerminalAction>
    ): Terminal {
        return SkyPosTerminal(
            context, terminalTransactionSubject, terminalConnectionSubject, terminalActionSubject
        )
    }

    /**
     * Yields the installed versionName, or null when packageManager is null or the package is not
     * found. The return inside let exits the whole function, so the trailing null is reached only
     * when packageManager is null. An installed package whose versionName is null also yields
     * null.
     */
    private fun getPackageVersion(packageName: String): String? {
        return try {
            context.packageManager?.let { return it.getPackageInfo(packageName, 0).versionName }
            null
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * A package counts as present only when getPackageVersion returns non-null, so an installed
     * package with no versionName reads as absent. hasSkyPos works the same way with its own
     * package name.
     */
    fun hasAtolPay(): Boolean {
        return getPackageVersion("ru.obvonex.paymentcore") != null
    }

    fun hasSkyPos(): Boolean {
        return getPackageVersion("com.skytech.smartskypos") != null
    }
}
