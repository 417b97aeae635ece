package ru.altevel.loyalty.data.repository
