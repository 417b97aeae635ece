/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (firebase-config, not
 * served here): one remote config value, read as the type the caller asks for. A value that does not
 * read as that type throws IllegalArgumentException.
 */
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {

    /**
     * Firebase's interface also declares asDouble, asByteArray and getSource, which this stub
     * leaves out.
     */
    boolean asBoolean() throws IllegalArgumentException;

    long asLong() throws IllegalArgumentException;

    String asString();
}
