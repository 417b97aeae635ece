package ru.altevel.tables.presentation.ui.adapter
