/*
 * Names the scanner settings problems as plain constants that carry no data.
 */
package ru.altevel.settings.presentation.model

enum class ScannerSettingsError {
    NO_GS1
    , NO_GS2
    , PREFIX_D2
    , NO_EOL
    , LOW_SPEED
    , RS_SPEED
}
