/*
 * Reflection helpers that read or write a named property, or fetch a named member function, on any
 * object. Visibility checks are lifted, so private members work too. Each helper walks the runtime
 * class's members, takes the first one whose name matches, and throws NoSuchElementException if
 * none does.
 */
package ru.zenlalio.core.extensions

import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.full.memberFunctions
import kotlin.reflect.jvm.isAccessible

fun <T> Any.getPropertyWithReflection(property: String): T {
    // declaredMemberProperties covers only properties declared in the runtime class itself, not
    // inherited ones.
    for (member in this::class.declaredMemberProperties) {
        if (member.name == property) {
            member.isAccessible = true
            // The cast is unchecked, so a wrong T fails later, where the result is used.
            @Suppress("UNCHECKED_CAST")
            return member.getter.call(this) as T
        }
    }
    throw NoSuchElementException("Collection contains no element matching the predicate.")
}

fun <T> Any.setPropertyWithReflection(property: String, value: T) {
    for (member in this::class.declaredMemberProperties) {
        if (member.name == property) {
            member.isAccessible = true
            (member as KMutableProperty<*>).setter.call(this, value)
            return
        }
    }
    throw NoSuchElementException("Collection contains no element matching the predicate.")
}

fun <T> Any.getMethodWithReflection(property: String): KFunction<T> {
    // memberFunctions includes inherited functions, and among overloads only the first one listed
    // is returned.
    for (function in this::class.memberFunctions) {
        if (function.name == property) {
            function.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            return function as KFunction<T>
        }
    }
    throw NoSuchElementException("Collection contains no element matching the predicate.")
}
