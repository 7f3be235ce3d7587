/*
 * Works as a suspend function over a flow collector, so the download runs each time the flow is
 * collected. The target file and a sibling ".meta" file holding the expected total size stay on
 * disk between runs, which lets a later run resume a partial file. The collector receives
 * ProgressEvent fractions as bytes arrive, then one UpdateCheckCompleted with the file, while
 * failures surface as exceptions after the response is closed.
 */
package app.update

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile

/**
 * Downloads the update APK for [cacheKey] from [url] into the file that [cache] keeps for it.
 * An already complete file is reported straight away; a partial one is resumed with an HTTP
 * Range request. Any response other than a success or 206 is an error. Progress and the
 * finished file are emitted to the collector.
 */
class UpdateDownloader(
    private val cache: UpdateCache,
    private val cacheKey: Long,
    private val url: String,
) : suspend (FlowCollector<UpdateCheckMessage>) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<UpdateCheckMessage>,
    ) {
        val target = cache.fileFor(cacheKey)
        // Holds the expected total byte count as decimal text.
        val meta = File(target.path + ".meta")
        if (cache.isCached(cacheKey)) {
            collector.emit(UpdateCheckCompleted(target))
            return
        }
        // Purge installer apks for OTHER versions only. Keep the current key's partial/complete
        // file so a failed chunk can continue with an HTTP Range request after restart.
        cache.fileFor(cacheKey).parentFile?.let { dir ->
            dir.listFiles()?.forEach { f ->
                val name = f.name
                // With cacheKey 42, "update-41.apk" and "update-41.apk.meta" are deleted while
                // "update-42.apk" and its meta stay; names without the "update-" prefix are left
                // alone.
                if (name.startsWith("update-") &&
                    (name.endsWith(".apk") || name.endsWith(".apk.meta")) &&
                    name.removePrefix("update-").removeSuffix(".apk.meta").removeSuffix(".apk") != cacheKey.toString()
                ) f.delete()
            }
            // Also drop any leftover app-release.apk.
            File(dir, "app-release.apk").delete()
        }

        val existingBytes = if (target.exists()) target.length() else 0L
        var requestUrl = url
        // OkHttp's toHttpUrl accepts only http and https, so WebSocket schemes are mapped to their
        // HTTP counterparts.
        if (requestUrl.startsWith("ws:", ignoreCase = true)) {
            requestUrl = "http:" + requestUrl.substring(3)
        } else if (requestUrl.startsWith("wss:", ignoreCase = true)) {
            requestUrl = "https:" + requestUrl.substring(4)
        }

        val request = Request.Builder().apply {
            url(requestUrl.toHttpUrl())
            // With 1000 bytes already on disk the header is "bytes=1000-".
            if (existingBytes > 0) {
                header("Range", "bytes=$existingBytes-")
            }
        }.build()

        // execute blocks until the response headers arrive; the finally block closes the response
        // on every path, including errors.
        val response = cache.client.newCall(request).execute()
        try {
            if (!response.isSuccessful && response.code != 206) {
                throw IOException("Unexpected code $response")
            }
            val body = response.body ?: throw IOException("Empty response body")
            val resuming = response.code == 206
            // A 200 to a Range request means the server sent the whole file, so the stale partial
            // and its meta are dropped and writing starts from byte zero.
            if (!resuming && existingBytes > 0L) {
                target.delete()
                meta.delete()
            }

            val remaining = body.contentLength()
            val alreadyBytes = if (resuming) existingBytes else 0L
            // Resuming at 1000 bytes with a content length of 4000 gives 5000. An unknown length
            // (-1) falls back to the size saved in meta by an earlier run, and -1 means no
            // progress can be reported.
            val total = when {
                remaining >= 0 -> alreadyBytes + remaining
                meta.exists() -> meta.readText().trim().toLongOrNull() ?: -1L
                else -> -1L
            }
            if (total > 0L) meta.writeText(total.toString())
            // Appending needs both a 206 and a file still on disk; otherwise the file is
            // overwritten from the start.
            val append = resuming && target.exists()
            var written = alreadyBytes
            body.source().inputStream().use { src ->
                val buf = ByteArray(8192)
                if (append) {
                    // Continue writing after the bytes already on disk.
                    RandomAccessFile(target, "rw").use { dst ->
                        dst.seek(existingBytes)
                        while (true) {
                            val n = src.read(buf)
                            if (n == -1) break
                            dst.write(buf, 0, n)
                            written += n
                            // With 2500 of 5000 bytes written, 0.5 is emitted; the clamp keeps the
                            // value within 0 to 1.
                            if (total > 0) {
                                collector.emit(
                                    ProgressEvent((written.toDouble() / total).coerceIn(0.0, 1.0)),
                                )
                            }
                        }
                    }
                } else {
                    FileOutputStream(target, false).use { dst ->
                        while (true) {
                            val n = src.read(buf)
                            if (n == -1) break
                            dst.write(buf, 0, n)
                            written += n
                            if (total > 0) {
                                collector.emit(
                                    ProgressEvent((written.toDouble() / total).coerceIn(0.0, 1.0)),
                                )
                            }
                        }
                    }
                }
            }
            // The size check runs only when the total is known.
            if (total > 0 && target.length() != total) {
                throw IOException("Incomplete download: got ${target.length()} of $total bytes")
            }
            // Records the final size, using the file length when no total was known.
            meta.writeText((if (total > 0) total else target.length()).toString())
            collector.emit(UpdateCheckCompleted(target))
        } finally {
            response.close()
        }
    }
}
