/*
 * Robolectric runner that, before each test, turns on content-provider installation in the
 * sandbox's test environment and runs a static place method inside the sandbox, and then hands
 * over to Robolectric's own beforeTest.
 */
package ru.altevel.app.host

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as the device: like Android, it installs the content providers of the (merged) manifest
 * before Application.onCreate, so that the libraries' start-up providers (Firebase's among them) run
 * as they do on a device; and the device's driver libraries (the Rutoken PKCS#11 library) are in
 * place before the app loads them.
 */
class HostTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // The setter is found by name with a primitive boolean parameter; if the environment class
        // lacks it, reflection throws and the test does not start.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // The class is loaded through the sandbox, so place acts on the same classes the test
        // sees; place is static, so invoke gets null.
        sandbox.bootstrappedClass<Any>(Class.forName("devicestub.RutokenStandIn")).getMethod("place").invoke(null)
        // super runs last, so these settings are in place before Robolectric sets up the
        // application.
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
