package ru.altevel.settings.presentation.ui.adapters
