/*
 * Decorates an OkHttp request body so upload progress can be seen. Content type and length pass
 * straight through, while writeTo sends the delegate's bytes through a counting sink that reports
 * a running total after each chunk.
 */
package com.selnero.rxretrofit.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 包装 RequestBody，写出时把已写字节数报给 RetrofitCallBack.onLoading
 */
public class FileRequestBody<T> extends RequestBody {
    private final RequestBody requestBody;
    private final RetrofitCallBack<T> callBack;

    public FileRequestBody(RequestBody requestBody, RetrofitCallBack<T> callBack) {
        this.requestBody = requestBody;
        this.callBack = callBack;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A fresh CountingSink for each writeTo call, so the count starts again at zero if the
        // body is written a second time.
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        requestBody.writeTo(bufferedSink);
        // Flushing pushes the bytes still held in the buffer through CountingSink, so the last
        // progress report reaches the full length.
        bufferedSink.flush();
    }

    private final class CountingSink extends ForwardingSink {
        private long bytesWritten;

        CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            // The total comes from the callback rather than contentLength, so it has to be set
            // beforehand. For example, total 1000 with writes of 600 and then 400 reports 600,
            // then 1000.
            callBack.onLoading(callBack.getTotal(), bytesWritten);
        }
    }
}
