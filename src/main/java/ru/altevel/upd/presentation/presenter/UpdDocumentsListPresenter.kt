package ru.altevel.upd.presentation.presenter

private const val NEW_DOCUMENTS_UPDATE_DELAY = 10L
