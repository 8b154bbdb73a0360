/*
 * Wraps another RequestBody so that upload progress reaches an optional RxProgressCallBack on the
 * main thread. Content type and length come straight from the wrapped body. writeTo sends the
 * bytes through a ProgressSink, which passes each chunk on and then posts a main-thread task that
 * adds the chunk size to a running total.
 */
package com.zalmelin.common.http.retrofit.body

import android.os.Handler
import android.os.Looper
import com.zalmelin.common.http.callback.RxProgressCallBack
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio
import okio.Sink
import java.io.IOException

class FileRequestBody(private val requestBody: RequestBody, private val callback: RxProgressCallBack?) : RequestBody() {
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    @Throws(IOException::class)
    override fun contentLength(): Long {
        return requestBody.contentLength()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {

        // An in-memory Buffer is not a network write, so the bytes are copied without progress
        // reports.
        if (sink is Buffer) {
            requestBody.writeTo(sink)
            return
        }

        // a new counting sink for each write, so a retried write counts from zero into its own sink
        val bufferedSink = Okio.buffer(sink(sink))

        requestBody.writeTo(bufferedSink)

        // Without this flush, bytes still held in the buffered wrapper would not reach the sink,
        // and the last progress step would never be posted.
        bufferedSink.flush()

    }

    /**
     * 写入，回调进度接口
     *
     * @param sink Sink
     * @return Sink
     */
    private fun sink(sink: Sink): Sink {
        return ProgressSink(sink)
    }

    /**
     * 重写调用实际的上传方法
     */
    protected inner class ProgressSink(delegate: Sink) : ForwardingSink(delegate) {

        // 当前写入字节数
        private var bytesWritten = 0L
        // 总字节长度，避免多次调用contentLength()方法
        private var contentLength = 0L

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)

            // Both counters are touched only inside these main-thread tasks, so their updates run
            // one at a time, in write order.
            mHandler.post(object :Runnable{
                override fun run() {

                    // Zero means the length is not known yet. If contentLength() throws, it stays
                    // zero and is tried again on the next chunk.
                    if (contentLength == 0L) {
                        try {
                            contentLength = contentLength()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }
                    // With a 10,000-byte body written as 8,192 and then 1,808 bytes, the callback
                    // gets (8192, 10000) and then (10000, 10000).
                    bytesWritten += byteCount
                    callback?.onProgress(bytesWritten, contentLength)

                }

            })

        }
    }
}
