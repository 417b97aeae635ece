/*
 * Callback that sees each driver command with its parsed answer or null.
 */
package ru.altevel.fiscal.data.repository.printer.dto10

import com.google.gson.JsonObject

interface IDtoInterceptor {
    fun intercept(command: String, answer: JsonObject?)
}
