package ru.altevel.app

import devicestub.Device
import ru.altevel.app.host.Host

/**
 * SigmaApplication as Robolectric starts it for the tests (Robolectric's convention: the manifest's
 * application with "Test" before its name): the same app, on a device whose own services are
 * installed, and with its server settings pointed at the cloud stand-in, before the app starts.
 */
class TestSigmaApplication : SigmaApplication() {

    override fun onCreate() {
        Device.install(this)
        Host.startCloud(this)
        super.onCreate()
    }
}
