/*
 * A Binder that carries a nullable MainService reference and a bind flag; setService returns the
 * binder itself for chaining.
 */
package ru.zenlalio.core.service

import android.os.Binder

class MainServiceBinder : Binder() {
    private var service: MainService? = null
    var isBind: Boolean = false

    fun getService(): MainService? = service

    fun setService(service: MainService?): MainServiceBinder {
        this.service = service
        return this
    }

}
