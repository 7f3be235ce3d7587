// Stand-in for androidx.core's FileProvider (served only as an AAR): content URIs for files under
// the cache-path roots that the provider's FILE_PROVIDER_PATHS meta-data names. Serving the files
// is left to the installer's side, which is not here.
package androidx.core.content

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import org.xmlpull.v1.XmlPullParser
import java.io.File

class FileProvider : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri = throw UnsupportedOperationException("No inserts")
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int =
        throw UnsupportedOperationException("No updates")
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int =
        throw UnsupportedOperationException("No deletes")

    companion object {
        @JvmStatic
        fun getUriForFile(context: Context, authority: String, file: File): Uri {
            val manager = context.packageManager
            val parser = manager.resolveContentProvider(authority, PackageManager.GET_META_DATA)
                ?.loadXmlMetaData(manager, "android.support.FILE_PROVIDER_PATHS")
                ?: throw IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data for $authority")
            val path = file.canonicalPath
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG || parser.name != "cache-path") continue
                val root = File(context.cacheDir, parser.getAttributeValue(null, "path") ?: "").canonicalPath
                if (path.startsWith("$root/")) {
                    return Uri.Builder().scheme("content").authority(authority)
                        .appendPath(parser.getAttributeValue(null, "name"))
                        .appendEncodedPath(Uri.encode(path.substring(root.length + 1), "/")).build()
                }
            }
            throw IllegalArgumentException("Failed to find configured root that contains $path")
        }
    }
}
