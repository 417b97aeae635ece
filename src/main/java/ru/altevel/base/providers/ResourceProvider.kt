/*
 * Backs IResourceProvider with an injected Android Context, delegating each lookup to the Context
 * or its Resources.
 */
package ru.altevel.base.providers

import android.content.Context
import javax.inject.Inject
import ru.altevel.base.di.PerApp

@PerApp
class ResourceProvider @Inject constructor(private val context: Context) : IResourceProvider {

    override fun getString(resId: Int): String = context.getString(resId)

    /**
     * The spread operator passes args as separate format arguments; without it the whole array
     * would become a single argument.
     */
    override fun getString(resId: Int, vararg args: Any): String = context.getString(resId, *args)

    override fun getQuantityString(id: Int, quantity: Int, vararg args: Any): String =
            context.resources.getQuantityString(id, quantity, *args)

    override fun getStringArray(resId: Int): Array<String> =
            context.resources.getStringArray(resId)
}
