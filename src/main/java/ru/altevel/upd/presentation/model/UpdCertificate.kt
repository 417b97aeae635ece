package ru.altevel.upd.presentation.model

/**
 * A token certificate as the list shows it: its subject's common name.
 */
data class UpdCertificate(val name: String)
