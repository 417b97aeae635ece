package ru.altevel.base.domain.remoteconfig.provider

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.ktx.get
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.altevel.base.providers.IBuildInfoProvider

class RemoteConfigProvider @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig, buildInfoProvider: IBuildInfoProvider
) {

    init {
        // Minimum age in seconds of cached values before a new fetch: 5 for debug builds, 600
        // otherwise.
        val cacheExpiration = if (buildInfoProvider.isDebugConfig)
        //fetch config at most every 5 seconds
            5L
        else
        //fetch config at most every 10 minutes
            TimeUnit.MINUTES.toSeconds(10)

        // The listener runs on success and on failure, so activate is called either way.
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener {
            remoteConfig.activate()
        }

        // Runs alongside the fetch above and uses the configured default interval instead of
        // cacheExpiration.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
        }
    }

    /**
     * @param key prefix of the keys, without the trailing "_"
     */
    fun <T> provideByPrefix(
        key: String, type: Class<T>
    ): Map<String, T?> {
        // For key "limits", "limits_max" matches and is stored under "max".
        val suffix = "${key}_"
        return remoteConfig.all.keys
            .filter { it.startsWith(suffix) }
            .associate {
                it.removePrefix(suffix) to provide(it, type)
            }
    }


    fun <T> provide(
        key: String, type: Class<T>
    ): T? {
        val value = remoteConfig[key]
        return try {
            if (remoteConfig.all.containsKey(key)) {
                when {
                    // A value readable as a boolean is returned as Boolean when a Boolean is asked
                    // for.
                    (type == Boolean::class.java || type == Boolean::class.javaObjectType) &&
                        value.isBoolean() -> value.asBoolean()

                    // Whole numbers are widened to Double, so callers must ask for Double rather
                    // than Long.
                    value.isLong() -> value.asLong().toDouble()

                    value.isString() -> {
                        val json = value.asString().trim()
                        // Only text starting with "[" or "{" is parsed by Gson; other strings are
                        // returned unchanged when a String is asked for, else null.
                        if (json.startsWith("[") || json.startsWith("{")) {
                            Gson().fromJson<T>(json, type)
                        } else {
                            if (type.isInstance(json)) type.cast(json) else null
                        }
                    }

                    else -> null

                } as T?
            } else {
                null
            }
        } catch (ex: Exception) {
            // A parse or cast failure yields null instead of propagating.
            null
        }
    }

    /**
     * Probes by attempting the conversion; IllegalArgumentException means the value is not of that
     * kind.
     */
    private fun FirebaseRemoteConfigValue.isBoolean() = try {
        this.asBoolean()
        true
    } catch (ex: IllegalArgumentException) {
        false
    }

    private fun FirebaseRemoteConfigValue.isString() = try {
        this.asString()
        true
    } catch (ex: IllegalArgumentException) {
        false
    }

    private fun FirebaseRemoteConfigValue.isLong() = try {
        this.asLong()
        true
    } catch (ex: IllegalArgumentException) {
        false
    }
}
