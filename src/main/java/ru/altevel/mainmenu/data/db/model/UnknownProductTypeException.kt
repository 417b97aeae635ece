/*
 * Declares an exception with no message or cause; only its class identifies it.
 */
package ru.altevel.mainmenu.data.db.model

class UnknownProductTypeException : Exception()
