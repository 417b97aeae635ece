/*
 * Lets a caller judge a raw response byte array with a boolean answer.
 */
package ru.zenlalio.print.lib.service;

public interface CheckResponseCallback {

    public boolean checkResponse(byte[] response);

}
