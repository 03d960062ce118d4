/*
 * Wraps another response body so the same bytes pass through, and reports read progress to
 * listener on each read. contentType and contentLength come from the wrapped body. The first
 * source() call builds a counting source, and later calls reuse it, so the running total covers
 * the whole body.
 */
package com.torbetro.know_medicine.util;

import com.torbetro.know_medicine.Impl.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * A response body that tells listener how much of it has been read.
 */
public class ProgressResponsBody extends ResponseBody {

    /**
     * The wrapped body; all bytes and metadata come from it.
     */
    private final ResponseBody body;
    private final ProgressListener listener;
    /**
     * Built lazily once; a fresh wrapper on each call would restart the byte counter at zero.
     */
    private BufferedSource source;

    public ProgressResponsBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                private long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    // -1 from the underlying source means the body is exhausted.
                    long count = super.read(sink, byteCount);
                    long total = contentLength();
                    if (count == -1) {
                        // Reports the total bytes actually read, which can differ from
                        // contentLength.
                        listener.onDone(read);
                    } else {
                        read += count;
                        // Percent of contentLength, e.g. 500 of 2000 bytes gives 25; an unknown
                        // length (-1) or 0 reports 0 percent.
                        listener.onProgress(total > 0 ? (int) (read * 100 / total) : 0, total);
                    }
                    return count;
                }
            });
        }
        return source;
    }
}
