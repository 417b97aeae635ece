/*
 * Exposes a JSON string held in another mutable property as a typed T. It parses the string with
 * the shared Gson on first read and caches the result, and writes update the cache and the JSON
 * together.
 */
package ru.altevel.base.data.db.model

import com.google.gson.Gson
import java.io.Serializable
import kotlin.reflect.KMutableProperty0
import ru.altevel.base.utils.QaslUtil

class SerializableGsonParamenter<T : Serializable>(
    private val clazz: Class<T>,
    private val currentJsonProperty: KMutableProperty0<String?>
) : Serializable {
    private var _currentValue: T? = null

    /**
     * Получить [T] из кэша или разобрать из JSON
     * Если JSON не удаётся разобрать как [T], возвращает null
     */
    var currentValue: T?
        get() {
        // Only non-null results are cached, so missing or unparsable JSON is parsed again on each
        // read.
        if (_currentValue != null) return _currentValue
        val jsonObjectString = currentJsonProperty.get()
        val value = try {
            gson.fromJson(jsonObjectString, clazz)
        } catch (e: Exception) {
            null
        }
        _currentValue = value
        return value
    }
        set(value) {
        _currentValue = value
        currentJsonProperty.set(if (value == null) null else gson.toJson(value))
    }

    val gson: Gson
        get() = QaslUtil.gsonSerializer.gson
}
