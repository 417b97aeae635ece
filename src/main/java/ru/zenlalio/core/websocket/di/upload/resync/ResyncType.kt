/*
 * Gives the resync direction; only Download with listed entities triggers a load.
 */
package ru.zenlalio.core.websocket.di.upload.resync

enum class ResyncType {
    Upload,
    Download
}
