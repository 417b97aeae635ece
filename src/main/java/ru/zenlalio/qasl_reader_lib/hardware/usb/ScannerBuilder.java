/*
 * Collects scanner input into one string: callers append chars, codes or strings, flag the read as
 * started, take the text with build and empty it with clear.
 */
package ru.zenlalio.qasl_reader_lib.hardware.usb;

import ru.altevel.base.utils.extensions.TimberExtensionsKt;

public class ScannerBuilder {
    public enum Type {
        FIRST_LINE,
        SECOND_LINE,
        SIMPLE
    }

    private StringBuilder mBuffer = new StringBuilder();
    private boolean mStarted;
    private Type mReadLineType;

    public ScannerBuilder() {

    }

    /**
     * Runs the no-argument constructor first, then stores the expected line type; the no-argument
     * form leaves the type null.
     */
    public ScannerBuilder(Type readLineType) {
        this();

        mReadLineType = readLineType;
    }

    public void append(char value) {
        mBuffer.append(value);
    }

    /**
     * The cast keeps only the low 16 bits of the int, so 65 appends 'A'.
     */
    public void append(int value) {
        append((char)value);
    }

    public void append(String value) {
        TimberExtensionsKt.timber(this).d("append = " + value);
        mBuffer.append(value);
    }

    public void setReadLineType(Type type) {
        mReadLineType = type;
    }

    public Type getReadLineType() {
        return mReadLineType;
    }

    public void start() {
        mStarted = true;
    }

    /**
     * Resets the started flag but keeps the text, so calling build twice returns the same string
     * until clear is called.
     */
    public String build() {
        mStarted = false;

        return mBuffer.toString();
    }

    private String replaceToPattern(String value) {
        return value.replace("%И", "%B")
                .replace(":", "^")
                .replace(".", "/")
                .replace(",", "?")
                .replace("ж", ";");
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void clear() {
        mBuffer.setLength(0);
    }
}
