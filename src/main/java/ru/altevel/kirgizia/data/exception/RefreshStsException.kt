/*
 * An exception subclass with a no-argument constructor, adding no fields or behavior.
 */
package ru.altevel.kirgizia.data.exception

class RefreshStsException : Exception()
