/*
 * Stand-in for the Kotlin extensions of firebase-config-ktx (not served here): `Firebase.remoteConfig`
 * and the `remoteConfig[key]` operator, over the FirebaseRemoteConfig stand-in.
 */
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)
