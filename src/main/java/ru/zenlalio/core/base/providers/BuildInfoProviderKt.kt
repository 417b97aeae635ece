/*
 * Declares file-private string constants for the business type and country code keys.
 */
@file:JvmName("BuildInfoProviderKt")

package ru.zenlalio.core.base.providers

private const val BUSINESS_TYPE = "BUSINESS_TYPE"

private const val COUNTRY_CODE = "COUNTRY_CODE"
