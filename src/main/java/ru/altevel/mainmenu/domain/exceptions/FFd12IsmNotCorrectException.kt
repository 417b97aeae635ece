/*
 * Checked exception without message or fields; catchers distinguish it by type alone.
 */
package ru.altevel.mainmenu.domain.exceptions

class FFd12IsmNotCorrectException : Exception()
