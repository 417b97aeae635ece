/*
 * Receives the exception that ended a print request.
 */
package ru.zenlalio.print.lib.service;

public interface PrintErrorCallback {

    void call(Exception exception);

}
