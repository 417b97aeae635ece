/*
 * provided finds, by reflection, the Provider field of the app's component whose type argument is
 * exactly the requested class, and returns what that provider gives. grant uses it to reach
 * SubscriptionHelper and waits for the write to finish.
 */
package ru.altevel.app.host

import java.lang.reflect.ParameterizedType
import javax.inject.Provider
import org.robolectric.RuntimeEnvironment
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.account.domain.model.Subscriptions
import ru.altevel.app.SigmaApplication

/**
 * Steps of the tests of UPD, EGAIS, transport, tables, appointments, beer taps and pick-up
 * points that the other steps don't cover.
 */
object MiscSteps {

    /**
     * The app's own object of [type], as its Dagger graph provides it to the screens (the provider
     * field that the generated app component keeps for that type).
     */
    fun <T> provided(type: Class<T>): T {
        val app = RuntimeEnvironment.getApplication() as SigmaApplication
        val component: Any = app.dependencyProvider.getSigmaAppComponent()
        // Takes the first declared field whose type is a Provider and whose first type argument
        // equals [type] exactly; subtypes do not match, and fields that are not parameterized are
        // passed over.
        val field = component.javaClass.declaredFields.firstOrNull {
            Provider::class.java.isAssignableFrom(it.type) &&
                (it.genericType as? ParameterizedType)?.actualTypeArguments?.get(0) == type
        } ?: throw IllegalArgumentException("the app component provides no ${type.name}")
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        return type.cast((field.get(component) as Provider<*>).get()) as T
    }

    /**
     * The same lookup, with the class taken from the type argument.
     */
    inline fun <reified T> provided(): T = provided(T::class.java)

    /**
     * The test's own grant of [subscriptions], written into the app's own store as a granted
     * subscription would have left it (SubscriptionHelper.updateValues). The cloud stand-in is not
     * changed: its next tariff answer blocks them again.
     */
    fun grant(vararg subscriptions: Subscription) {
        // blockingAwait holds the calling thread until the update completes or fails; the other
        // two lists are written empty.
        provided<SubscriptionHelper>()
            .updateValues(Subscriptions(subscriptions.toList(), emptyList(), emptyList())).blockingAwait()
    }
}
