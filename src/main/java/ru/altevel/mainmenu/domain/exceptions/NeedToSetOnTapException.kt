/*
 * Extends Throwable directly, so a catch block for Exception will not catch it.
 */
package ru.altevel.mainmenu.domain.exceptions

class NeedToSetOnTapException : Throwable()
