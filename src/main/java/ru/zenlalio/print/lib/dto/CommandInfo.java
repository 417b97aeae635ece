/*
 * Wraps one raw command's bytes for the command transmitters; the array is stored and returned by
 * reference, and toString shows it as hex.
 */
package ru.zenlalio.print.lib.dto;

import ru.zenlalio.print.lib.service.utils.BinaryUtils;

public class CommandInfo {

    private byte[] bytes;

    @Override
    public String toString() {
        return "CommandInfo {" +
                "command=" + BinaryUtils.encodeHexString(bytes) +
                '}';
    }

    public CommandInfo(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

}
