package ru.altevel.clients.presentation.ui.fragment

/**
 * Bundle keys for the card fragment's arguments.
 */
private const val CLIENT_KEY = "client"
private const val UPDATE_KEY = "update_flag"
