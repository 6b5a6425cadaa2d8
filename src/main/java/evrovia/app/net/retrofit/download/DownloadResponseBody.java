/*
 * Wraps a response body so that each read from its source also reports running progress. source()
 * builds a buffered source once, over a ForwardingSource that counts bytes and passes the listener
 * a percentage, the bytes read so far and the total. Content type and length come straight from
 * the wrapped body.
 */
package evrovia.app.net.retrofit.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps a download body and reports to the listener how much of it has been read, as it is read.
 */
public class DownloadResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final DownloadListener listener;
    private BufferedSource bufferedSource;

    public DownloadResponseBody(ResponseBody responseBody, DownloadListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The source is created once and cached, so all callers share one stream and one running
        // count; a second wrapper would restart the count at zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // A return of -1 marks end of stream and must not change the count.
                if (bytesRead != -1) {
                    totalBytesRead += bytesRead;
                }
                long total = responseBody.contentLength();
                // Skipped when the length is unknown (-1) or zero, which also avoids dividing by
                // zero. Example: 2560 of 10240 bytes gives 25, because the product is computed as
                // a long before the cast to int. The end-of-stream read also reaches this point
                // and repeats the final figures.
                if (listener != null && total > 0) {
                    listener.onProgress((int) (totalBytesRead * 100 / total), totalBytesRead, total);
                }
                return bytesRead;
            }
        };
    }
}
