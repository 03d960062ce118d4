package com.torbetro.know_medicine.Impl;

/**
 * Download progress: percent of total bytes read so far, then onDone once the body is read.
 */
public interface ProgressListener {

    /**
     * total is the byte count that percent is taken of.
     */
    void onProgress(int percent, long total);

    void onDone(long total);
}
