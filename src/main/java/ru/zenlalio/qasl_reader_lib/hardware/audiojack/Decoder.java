/*
 * Turns audio samples, fed one at a time through update, into a digit string. update waits for a
 * sample above the silence threshold, stores samples until a long enough quiet stretch, then
 * decodes and resets. decode measures distances between alternating-sign peaks, decode_bit turns
 * them into bits in place, and decode_track reads 5-bit parity-checked groups in both bit orders.
 * The buffer and counters persist across update calls.
 */
package ru.zenlalio.qasl_reader_lib.hardware.audiojack;

/**
 * Decoder calls OnDecode once the silence after a signal lasts at least the end length.
 */
public class Decoder {
    public static final int BUF_SIZE = 1024;
    public static final int SILENCE_THRES = 500;
    public static final int AUTO_THRES = 50;
    /**
     * Percent tolerance on expected run lengths in decode_bit; AUTO_THRES above is the percent of
     * each peak that decode keeps as its noise floor.
     */
    public static final int FREQ_THRES = 60;
    public static final int END_LENGTH = 441;

    public interface DecoderListener {
        void OnDecode(String data);
    }

    private DecoderListener mListener;
    private short[] mBuffer;
    private int mBufferLength;
    private int mPauseLength;
    private int mEndLength;
    private int mSilenceThres;
    private int mCalibrateLength;

    public Decoder(DecoderListener listener) {
        mListener = listener;
        mEndLength = END_LENGTH;
        mSilenceThres = SILENCE_THRES;
        mCalibrateLength = 0;
        mBuffer = new short[BUF_SIZE];
        reset();
    }

    public void setEndLength(int valueEndLength) {
        mEndLength = valueEndLength;
    }

    public void reset() {
        mBufferLength = 0;
        mPauseLength = 0;
    }

    /**
     * For the next length samples, update records nothing and sets the threshold to one above the
     * loudest magnitude: samples of 120 and 300 leave 301.
     */
    public void calibrate(int length) {
        mCalibrateLength = length;
        mSilenceThres = 0;
    }

    public void update(short signal) {
        int strength = Math.abs(signal);

        if(mCalibrateLength>0) {
            if (mSilenceThres <= strength) {
                mSilenceThres = strength + 1;
                System.out.println("Calibrate to " + mSilenceThres);
            }
            mCalibrateLength--;
        } else if (mBufferLength == 0) {
            // Start recording
            if (strength > mSilenceThres) {
                mBuffer[mBufferLength++] = signal;
            }
        } else {
            // Any loud sample resets the count, so only an unbroken quiet stretch of mEndLength
            // samples ends the recording.
            if (strength > mSilenceThres) {
                mPauseLength = 0;
            } else {
                mPauseLength++;
            }

            if (mPauseLength < mEndLength) {
                // Continue recording
                if (mBuffer.length == mBufferLength) {
                    // Grow the buffer
                    short newBuf[] = new short[mBuffer.length + BUF_SIZE];
                    System.arraycopy(mBuffer, 0, newBuf, 0, mBuffer.length);
                    mBuffer = newBuf;
                }
                mBuffer[mBufferLength++] = signal;
            } else {
                // Stop recording
                int actualLength = mBufferLength - mPauseLength;
                // The pause count is taken off the stored length to drop the quiet tail; reset
                // runs even when nothing decodes.
                String data = decode(mBuffer, actualLength, mSilenceThres);
                if (data.length() > 0) {
                    mListener.OnDecode(data);
                }
                reset();
            }
        }
    }

    /**
     * Zero counts as positive, so sameSign(0, -5) is false.
     */
    private static final boolean sameSign(int a, int b) {
        return (a >= 0) ^ (b < 0);
    }

    private static void reverse(int[] array, int length) {
        for (int i = 0, j = length - 1; i < j; i++, j--) {
            int tmp = array[i];
            array[i] = array[j];
            array[j] = tmp;
        }
    }

    private String decode(short[] buffer, int length, int silenceThres) {
        int[] runs = new int[BUF_SIZE];
        int runCount = 0;
        int previousRunIdx = 0;
        int autoThres = silenceThres;
        int bitLength = 0;

        int i = 0;

        // Each pass scans one half wave, absorbing quiet and same-sign samples and keeping the
        // loudest as max; max starts at i, so at least one sample is consumed and the loop
        // advances.
        while (i < length) {
            int max = i;
            // Find out the run with maximum amplitude
            while (i < length && (Math.abs(buffer[i]) <= autoThres || sameSign(buffer[i], buffer[max]))) {
                if (Math.abs(buffer[i]) >= Math.abs(buffer[max])) {
                    max = i;
                }
                i++;
            }
            // Set autoThres to 50% of max run
            autoThres = (Math.abs(buffer[max]) * AUTO_THRES) / 100;

            int runLength = max - previousRunIdx;
            if (runLength > 0) {
                // Grow the runs buffer if it is full
                if (runs.length  == runCount) {
                    // Grow the buffer
                    int newRuns[] = new int[runs.length + BUF_SIZE];
                    System.arraycopy(runs, 0, newRuns, 0, runCount);
                    runs = newRuns;
                }
                runs[runCount++] = runLength;
            }

            previousRunIdx = max;
        }

        // bitLength here is the count of decoded bits stored back in runs, passed to decode_track
        // as its run count.
        bitLength = decode_bit(runs, runCount);
        String forward = decode_track(runs, bitLength, 5);
        reverse(runs, bitLength);
        String backward = decode_track(runs, bitLength, 5);

        // When both readings have equal length, the reversed one is returned.
        if (forward.length() > backward.length()) {
            return forward;
        } else {
            return backward;
        }
    }

    /**
     * Bits overwrite runs from index 0 while bitCount stays below i, so unread runs survive.
     * runs[2] seeds the reference length, which then follows each accepted run.
     */
    private final int decode_bit(int[] runs, int runCount) {
        if (runCount < 2) {
            return 0;
        }

        int ref_length = runs[2];
        int bitCount = 0;

        for (int i = 2; i < runCount - 1; i++) {
            int cur_length = runs[i];

            int half_length = ref_length / 2;
            int half_delta = (FREQ_THRES * half_length) / 100;
            // With ref_length 100, a half run must lie in (20, 80) and a full run in (40, 160).
            int ref_length_0N = half_length + half_delta;

            // Boundary checking
            if (cur_length < ref_length_0N) {
                int ref_length_0P = half_length - half_delta;
                if (cur_length > ref_length_0P) {
                    // Two half-length runs: bit 1
                    int next_length = runs[i + 1];
                    if (next_length < ref_length_0N && next_length > ref_length_0P) {
                        runs[bitCount++] = 1;
                        ref_length = cur_length * 2;
                        i++;
                    }
                    // A run in the half window never becomes 0; without a matching partner it is
                    // simply dropped.
                    continue;
                }
            }

            // One full-length run: bit 0
            int delta = (FREQ_THRES * ref_length) / 100;
            if (cur_length < ref_length + delta && cur_length > ref_length - delta) {
                runs[bitCount++] = 0;
                ref_length = cur_length;
            }
        }

        return bitCount;
    }

    /**
     * Value bits come least significant first, and the last bit must make the count of ones odd,
     * otherwise -1 is returned; 1,1,0,0 followed by 1 gives 3.
     */
    private static final int extractValue(int[] runs, int start, int bitLength) {
        int value = 0;
        int parity = 0;

        for (int i = 0; i < bitLength - 1; i++) {
            if (runs[start + i] == 1) {
                value += 1 << i;
                parity++;
            }
        }

        if ((runs[start + bitLength - 1] == 1) != ((parity & 0x01) == 0)) {
            return -1;
        }

        return value;
    }

    /**
     * Skips bit by bit to the first group that starts with 1 and passes parity, then reads groups
     * until one fails; value + '0' maps 11 to ';'.
     */
    private final String decode_track(int[] runs, int runCount, int bitLength) {
        StringBuffer buffer = new StringBuffer(runCount / bitLength);
        int i = 0;
        int end = runCount - bitLength;

        while (i < end && (runs[i] == 0 || extractValue(runs, i, bitLength) < 0)) {
            i++;
        }

        while (i < end) {
            int value = extractValue(runs, i, bitLength);

            if (value < 0) {
                break;
            }

            char ch = (char) (value + '0');
            buffer.append(ch);
            i += bitLength;
        }

        return buffer.toString();
    }
}
