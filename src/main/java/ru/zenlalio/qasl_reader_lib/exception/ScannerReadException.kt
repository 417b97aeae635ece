/*
 * Declares an exception type whose instances carry no message and no cause.
 */
package ru.zenlalio.qasl_reader_lib.exception

class ScannerReadException: Exception()
