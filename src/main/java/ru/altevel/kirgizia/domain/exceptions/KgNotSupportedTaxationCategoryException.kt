/*
 * Declares an exception type that carries no message and no cause.
 */
package ru.altevel.kirgizia.domain.exceptions

class KgNotSupportedTaxationCategoryException : Exception()
