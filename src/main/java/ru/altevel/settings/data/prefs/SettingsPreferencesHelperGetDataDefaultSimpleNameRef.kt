/*
 * A bound property reference to KClass.simpleName: get casts the stored receiver to KClass and
 * returns its simple name, which may be null.
 */
package ru.altevel.settings.data.prefs

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KClass

class SettingsPreferencesHelperGetDataDefaultSimpleNameRef(receiver: Any?): PropertyReference0Impl(receiver, KClass::class.java, "simpleName", "getSimpleName()Ljava/lang/String;", 0) {
	override fun get(): Any? = (receiver as KClass<*>).simpleName    
}
