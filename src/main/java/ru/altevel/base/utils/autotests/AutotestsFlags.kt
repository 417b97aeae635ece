/*
 * Holds one global mutable flag, false until some code sets it.
 */
package ru.altevel.base.utils.autotests

var UPD_AUTOTEST_MOCK = false
