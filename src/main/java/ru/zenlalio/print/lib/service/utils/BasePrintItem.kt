/*
 * Open base class with no members, for print item types to extend.
 */
package ru.zenlalio.print.lib.service.utils

open class BasePrintItem
