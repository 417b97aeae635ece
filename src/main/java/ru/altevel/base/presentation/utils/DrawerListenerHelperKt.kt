package ru.altevel.base.presentation.utils
