/*
 * Holds an APK update announcement: business type, numeric version, version name and download URL.
 */
package ru.zenlalio.core.websocket.di.upload.apk.model

data class ApkUpdateVersionMessage (
    val businessType : String,
    val versionNumber : Int,
    val versionName: String, // version name
    val url: String
)
