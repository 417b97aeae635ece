/*
 * Captures mono 16-bit PCM from the microphone on a dedicated thread and streams it to a
 * RecorderListener. start stops any running thread before launching a new one, stop clears that
 * thread's volatile flag and joins it, and restart chains the two. Normally the listener gets
 * OnStartRecording, then OnSampleRecord for each read, then OnStopRecording with null after a
 * normal stop or with the error message.
 */
package ru.zenlalio.qasl_reader_lib.hardware.audiojack;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.IOException;

import ru.altevel.base.utils.extensions.TimberExtensionsKt;

public class Recorder {
    public interface RecorderListener {
        void OnStartRecording();
        void OnStopRecording(String error);
        void OnSampleRecord(int sampleRate, short[] buffer, int length);
    }
    private static final String TAG = Recorder.class.getName();

    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final int SAMPLE_RATE = 44100;

    private static final int BUF_SIZE = 1024;

    private int mSampleRate = SAMPLE_RATE;
    private RecorderListener mListener;

    public Recorder(RecorderListener listener) {
        mListener = listener;
    }

    /**
     * The running thread reads mSampleRate directly, so a new rate reaches the AudioRecord only
     * after restart, while OnSampleRecord reports the field's current value.
     */
    public void setSampleRate(int sampleRate) {
        mSampleRate = sampleRate;
    }

    public void getSampleRate(int sampleRate) {
        mSampleRate = sampleRate;
    }

    /**
     * stop runs first, so at most one capture thread exists per Recorder.
     */
    public synchronized void start() {
        stop();
        mRecorder = new MyRecorderThread();
        mRecorder.start();
    }

    /**
     * Holds this object's lock while joining, so the capture thread must be able to end, including
     * its final OnStopRecording, without calling start, stop or restart.
     */
    public synchronized void stop() {
        if (mRecorder != null) {
            mRecorder.finish();
            synchronized(mRecorder) {
                try {
                    mRecorder.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            mRecorder = null;

        }
    }

    public synchronized void restart() {
        stop();
        start();
    }

    private MyRecorderThread mRecorder;
    private class MyRecorderThread extends Thread {
        /**
         * volatile so that the flag cleared by finish on another thread is seen by the read loop.
         */
        private volatile boolean mRecording = true;

        MyRecorderThread() {
            // no op
        }

        @Override public void run() {
            TimberExtensionsKt.timber(this).d(TAG, "Start recorder thread");
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

            // Get the minimum buffer size required for the successful creation of an AudioRecord
            // object.
            int bufferSize = 4 * AudioRecord.getMinBufferSize(
                    mSampleRate, CHANNEL_CONFIG, AUDIO_FORMAT);
            TimberExtensionsKt.timber(this).d(TAG, "Minimal buffer size: " + bufferSize);


            // getMinBufferSize reports errors as negative codes, which stay negative after
            // multiplying by 4; this path calls OnStopRecording without OnStartRecording.
            if (bufferSize < 0) {
                mListener.OnStopRecording("Invalid sample rate: " + mSampleRate);
                return;
            }

            AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, mSampleRate,
                    CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize);

            // wait recorder
            long waitTo = System.currentTimeMillis() + 5000; //5s
            // Polls every 10 ms for up to 5 seconds, then continues even if still uninitialized,
            // so any failure surfaces from startRecording inside the try.
            while (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                if (waitTo < System.currentTimeMillis()) break;
                SystemClock.sleep(10);
            }

            TimberExtensionsKt.timber(this).d(TAG, "Start recording at " + mSampleRate);
            String message = null;
            try {
                mListener.OnStartRecording();
                recorder.startRecording();
                read(recorder);
                recorder.stop();
            } catch (Exception ex) {
                ex.printStackTrace();
                message = ex.getMessage();
            } finally {
                // release and OnStopRecording run on every exit from the try, with message null
                // unless an exception occurred.
                recorder.release();
                mListener.OnStopRecording(message);
            }
            TimberExtensionsKt.timber(this).d(TAG, "Stop recording");
        }

        /**
         * The same buffer is reused on every read, so the listener must copy or consume the
         * samples before OnSampleRecord returns; a negative read count ends capture as an
         * IOException.
         */
        private void read(AudioRecord recorder) throws Exception {
            // Grab data
            short[] buffer = new short[BUF_SIZE];
            while (mRecording) {
                int ret = recorder.read(buffer, 0, BUF_SIZE);
                if (ret < 0) {
                    throw new IOException("Record error: " + ret);
                }
                if (mListener != null) {
                    // notify listener
                    mListener.OnSampleRecord(mSampleRate, buffer, ret);
                }
            }
        }

        void finish() {
            mRecording = false;
        }

    }
}
