/*
 * Keeps downloaded update APKs in the app's cache and turns an update download's messages into
 * actions on MainActivity. UpdateCache names each version's file and decides whether that file is
 * complete. DownloadProgressHandler and FlowStage each receive the same message stream and react
 * to a single message kind, progress or completion.
 */
package app.update

import android.content.Context
import okhttp3.OkHttpClient
import ru.dranolor.stories.MainActivity
import text.EmptyReply
import java.io.File

/** The downloaded update APKs, one per version in the app's cache; a file is complete once it has its .meta total. */
class UpdateCache(context: Context) {
    private val dir = File(context.cacheDir, "updates")
    val client = OkHttpClient()

    /**
     * mkdirs runs on every call, so the directory exists before any file is written; version 5
     * maps to updates/update-5.apk.
     */
    fun fileFor(version: Long) = File(dir.apply { mkdirs() }, "update-$version.apk")

    fun isCached(version: Long): Boolean {
        val file = fileFor(version)
        // A missing or unparsable .meta file gives null, which counts as not cached.
        val total = File(file.path + ".meta").takeIf { it.exists() }?.readText()?.trim()?.toLongOrNull()
        return total != null && file.exists() && file.length() == total
    }
}

/** What an update download emits. */
sealed interface UpdateCheckMessage

class UpdateCheckCompleted(val file: File) : UpdateCheckMessage

class ProgressEvent(val fraction: Double) : UpdateCheckMessage

/** Reports each progress event to the Flutter side in whole percent. */
class DownloadProgressHandler(private val activity: MainActivity) : suspend (Any?) -> Unit {
    override suspend fun invoke(message: Any?) {
        if (message is ProgressEvent) {
            // A fraction of 0.5 becomes 50; toLong truncates, so 0.999 gives 99.
            activity.getFlutterApi().reportProgress(DownloadProgress((message.fraction * 100).toLong()), EmptyReply(2))
        }
    }
}

/** Installs the update once its download is complete. */
class FlowStage(private val activity: MainActivity) : suspend (Any?) -> Unit {
    override suspend fun invoke(message: Any?) {
        if (message is UpdateCheckCompleted) activity.installApk(message.file)
    }
}
