package ru.altevel.settings.presentation.ui.fragment

/**
 * Request code for matching payment results; keep it distinct within the host.
 */
const val REQUEST_CODE_PAYMENT = 100500
