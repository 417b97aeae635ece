/*
 * Runs a framed link protocol over a Connection. Reading gathers numbered frames delimited by STX
 * and ETX, checks each one and answers with a single control byte. Writing sends frames one by one
 * and waits for the peer's control byte before going on. The connection must be set before any
 * read or write, or an IOException is thrown. DriverResponse carries the frames gathered so far
 * and a code that holds either a raw control byte or one of its own status values.
 */
package com.dorrania.sberbankpos;

import com.dorrania.sberbankpos.connection.Connection;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

class PosDriver {

    /**
     * Control bytes are all positive, so they never equal a DriverResponse status value.
     */
    private static final int SYN = 0x16;
    private static final int NAK = 0x15;
    private static final int ACK = 0x06;
    private static final int BEL = 0x07;
    private static final int EOT = 0x04;

    /**
     * Timeouts in milliseconds: the overall limit for a multi-frame read, the wait for a control
     * byte, and the wait for each frame after the first.
     */
    private static final int RESPONSE_TIMEOUT = 15000;
    private static final int READ_CODE_TIMEOUT = 1500;
    private static final int READ_FRAME_TIMEOUT = 2500;
    private static final int WRITE_TIMEOUT = 15000;

    private static final String TAG = "PosDriver";

    private final Charset charsetASCII = Charset.forName("ASCII");

    private Connection connection;

    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    /**
     * Keeps reading while frames are still expected or the last one was bad. It stops at the
     * 15-second deadline, on SUCCESS, or after three reads in which no STX..ETX frame could be
     * located. The code is SUCCESS only once a last frame has arrived; otherwise it is NOT_LAST or
     * FORMAT_ERROR, and any frames kept so far remain in the response.
     */
    DriverResponse posReadFrames() throws IOException {
        final DriverResponse response = new DriverResponse();
        response.code = DriverResponse.NOT_LAST;
        final long deadline = System.currentTimeMillis() + RESPONSE_TIMEOUT;
        int frameTryCount = 0;
        final int MAX_ERROR_RETRY_COUNT = 3;
        while (System.currentTimeMillis() < deadline &&
                (response.code == DriverResponse.NOT_LAST || response.code == DriverResponse.FORMAT_ERROR)
                && frameTryCount < MAX_ERROR_RETRY_COUNT) {
            try {
                posReadFrameToResponse(response);
            } catch (FormatException e) {
                response.code = DriverResponse.FORMAT_ERROR;
                frameTryCount++;
                Timber.tag(TAG).w("posReadFrames Format exception, frameTryCount %s", frameTryCount);
                continue;
            }
            if (response.code == NAK) {
                frameTryCount++;
            }
        }
        return response;
    }

    private static class FormatException extends Exception {
    }

    private void posReadFrameToResponse(DriverResponse response) throws IOException, FormatException {
        Timber.tag(TAG).v("posReadFrame");
        if (connection == null) {
            throw new IOException("No connection");
        }
        final byte[] bts;

        // The first read passes no timeout; once a frame has been accepted, each later read waits
        // at most READ_FRAME_TIMEOUT.
        if (response.getLastFrame() != null) {
            bts = connection.readBytes(READ_FRAME_TIMEOUT);
        } else {
            bts = connection.readBytes();
        }
        int startFrameIndex = -1;
        int endFrameIndex = -1;
        // frame starts with STX (0x02)
        for (int i = 0; i < bts.length; i++) {
            if (bts[i] == 2) {
                startFrameIndex = i;
                break;
            }
        }
        // Bytes without a complete STX..ETX frame are rejected without sending any control byte,
        // and bytes after the first ETX are discarded.
        if (startFrameIndex == -1) {
            throw new FormatException();
        }
        // frame ends with ETX (0x03), included in the frame
        for (int i = startFrameIndex; i < bts.length; i++) {
            if (bts[i] == 3) {
                endFrameIndex = i + 1;
                break;
            }
        }
        if (endFrameIndex == -1) {
            throw new FormatException();
        }
        final byte[] frameBytes = Arrays.copyOfRange(bts, startFrameIndex, endFrameIndex);
        final Frame frame;
        try {
            frame = Frame.createFrameFromBytes(frameBytes);
        } catch (IllegalArgumentException e) {
            response.code = DriverResponse.FORMAT_ERROR;
            posWriteCode(NAK);
            Timber.tag(TAG).w("bad base64");
            Timber.tag(TAG).d("POSTED NAK");
            return;
        }
        final Frame lastFrame = response.getLastFrame();
        if (!frame.checkCRC16()) {
            response.code = DriverResponse.FORMAT_ERROR;
            posWriteCode(NAK);
            Timber.tag(TAG).d("POSTED NAK");
        } else if (lastFrame != null && frame.getNumber() == lastFrame.getNumber()) {
            Timber.tag(TAG).d("SAME FRAME AGAIN");
            response.code = DriverResponse.NOT_LAST;
            return;
        } else if (frame.isLast()) {
            response.appendFrame(frame);
            posWriteCode(EOT);
            Timber.tag(TAG).d("POSTED EOT");
            response.code = DriverResponse.SUCCESS;
            return;
        } else {
            // Numbers must run consecutively. After frame 4, a frame 5 is accepted, while a frame
            // 7 clears everything gathered and is answered with SYN to restart.
            if (lastFrame != null && lastFrame.getNumber() + 1 != frame.getNumber()) {
                response.getFrames().clear();
                response.code = DriverResponse.FORMAT_ERROR;
                posWriteCode(SYN);
                Timber.tag(TAG).d("POSTED SYN");
            } else {
                // Accepted frames are acknowledged by parity, ACK for even numbers and BEL for odd
                // ones, so frame 5 gets BEL.
                if (frame.getNumber() % 2 == 0) {
                    response.appendFrame(frame);
                    response.code = DriverResponse.NOT_LAST;
                    posWriteCode(ACK);
                    Timber.tag(TAG).d("POSTED ACK");
                } else {
                    response.appendFrame(frame);
                    response.code = DriverResponse.NOT_LAST;
                    posWriteCode(BEL);
                    Timber.tag(TAG).d("POSTED BEL");
                }
            }
        }
        Timber.tag(TAG).v("posReadFrame done");
    }

    /**
     * Each frame is resent until the peer answers ACK or BEL, which moves on to the next frame.
     * SYN returns at once with code SYN, and EOT returns SUCCESS. Three NAKs or silent replies for
     * one frame, counted together, return the last code. After all frames, the code is the ACK or
     * BEL of the last one; an empty list returns a fresh response whose code is 0, i.e. SUCCESS.
     */
    DriverResponse posWriteFrames(List<Frame> frames) throws IOException {
        if (connection == null) {
            throw new IOException();
        }
        DriverResponse res = new DriverResponse();
        for (Frame f : frames) {
            int errorRetry = 0;
            while (true) {
                posWriteBytes(f.toBytes());
                res = posReadCode();
                int code = res.code;
                res.code = code;
                if (code == SYN) {
                    Timber.tag(TAG).d("GOT SYN");
                    return res;
                } else if (code == ACK || code == BEL) {
                    Timber.tag(TAG).d("GOT ACK OR BEL");
                    break;
                } else if (code == EOT) {
                    Timber.tag(TAG).d("GOT EOT");
                    res.code = DriverResponse.SUCCESS;
                    return res;
                } else if (code == NAK) {
                    Timber.tag(TAG).d("GOT NAK");
                    errorRetry += 1;
                    final int MAX_NAK_RETRY_COUNT = 3;
                    if (errorRetry == MAX_NAK_RETRY_COUNT) {
                        return res;
                    }
                } else {
                    // Also reached when posReadCode found no control byte and left the code at 0.
                    Timber.tag(TAG).d("GOT NO CODE");
                    res.code = DriverResponse.NON_RESPONSE_ERROR;
                    errorRetry += 1;
                    Timber.tag(TAG).w("posReadFrames Format exception, frameTryCount %s", errorRetry);
                    final int MAX_ERROR_RETRY_COUNT = 3;
                    if (errorRetry == MAX_ERROR_RETRY_COUNT) {
                        return res;
                    }
                }
            }
        }
        return res;
    }

    private void posWriteBytes(byte[] bts) throws IOException {
        Timber.tag(TAG).v("posWriteBytes");
        if (connection == null) {
            throw new IOException("No connection");
        }
        connection.writeBytes(bts);
    }

    private void posWriteCode(int code) throws IOException {
        posWriteBytes(new byte[]{(byte) code});
    }

    private DriverResponse posReadCode() throws IOException {
        Timber.tag(TAG).v("posReadCode");
        if (connection == null) {
            throw new IOException("No connection");
        }
        final DriverResponse response = new DriverResponse();
        List<Integer> available = Arrays.asList(EOT, ACK, BEL, SYN, NAK);
        // Only bytes equal to one of the five control codes count, and the last such byte in the
        // buffer wins. If there is none, the code stays 0.
        final byte[] bts = connection.readBytes(READ_CODE_TIMEOUT);
        for (byte b : bts) {
            if (available.contains((int) b)) {
                response.code = b;
            }
        }
        Timber.tag(TAG).v("posReadCode done");
        return response;
    }

    static class DriverResponse {

        static final int FORMAT_ERROR = -5;
        static final int NOT_LAST = -2;
        static final int SUCCESS = 0;
        static final int NON_RESPONSE_ERROR = -3;

        int code;
        /**
         * Frames accumulate across calls to posReadFrameToResponse; the last one sets the read
         * timeout and drives the sequence check.
         */
        private final List<Frame> frames = new ArrayList<>();

        List<Frame> getFrames() {
            return frames;
        }

        void appendFrame(Frame frame) {
            frames.add(frame);
        }

        Frame getLastFrame() {
            if (frames.size() == 0) {
                return null;
            } else {
                return frames.get(frames.size() - 1);
            }
        }
    }
}
