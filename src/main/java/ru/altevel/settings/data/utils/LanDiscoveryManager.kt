/*
 * Finds reachable hosts on a given port. It takes every non-loopback IPv4 interface address,
 * expands its subnet into all candidate addresses, removes the subnet broadcast address, and keeps
 * addresses where the port check passes.
 */
package ru.altevel.settings.data.utils

import io.reactivex.Observable

import java.net.Inet4Address
import java.net.InterfaceAddress

import javax.inject.Inject

import ru.altevel.base.utils.LanUtils

class LanDiscoveryManager @Inject constructor(private val portAvailabilityValidator: PortAvailabilityValidator, private val networkInterfaceProvider: NetworkInterfaceProvider) {

    /**
     * The list is rebuilt from the interface provider on every access and includes IPv6 addresses,
     * which discoverDevices then filters out.
     */
    private val interfaceAddresses: Observable<InterfaceAddress>
        get() {
            val interfaceAddresses = mutableListOf<InterfaceAddress>()
            for (networkInterface in networkInterfaceProvider.networkInterfaces) {
                for (interfaceAddress in networkInterface.interfaceAddresses) {
                    interfaceAddresses.add(interfaceAddress)
                }
            }
            return Observable.fromIterable(interfaceAddresses)
        }

    private fun getIpAddresses(interfaceAddress: InterfaceAddress): Observable<String> {
        val lanBounds = LanUtils.getLanBounds(interfaceAddress.address, interfaceAddress.networkPrefixLength.toInt())

        // A new LanIterator is created for every iteration, so each subscriber walks the whole
        // range from its start.
        return Observable.fromIterable(object : Iterable<String> {
            override fun iterator(): Iterator<String> = LanIterator(lanBounds)
        })
    }


    /**
     * When the interface has no broadcast address, hostAddress is null, and no candidate string
     * equals it.
     */
    internal fun isBroadcast(interfaceAddress: InterfaceAddress, ipAddress: String): Boolean {
        return ipAddress == interfaceAddress.broadcast?.hostAddress
    }

    /**
     * No scheduler is applied, so candidates are probed one after another on the subscribing
     * thread.
     */
    fun discoverDevices(port: Int): Observable<String> {
        return this.interfaceAddresses
                .filter { interfaceAddress -> !interfaceAddress.address.isLoopbackAddress && interfaceAddress.address is Inet4Address }
                .flatMap { interfaceAddress ->
                    this.getIpAddresses(interfaceAddress)
                            .filter { ipAddress ->
                                !this.isBroadcast(interfaceAddress, ipAddress)
                            }
                }
                .filter { ipAddress -> portAvailabilityValidator.isPortAvailable(ipAddress,port) }
    }
}
