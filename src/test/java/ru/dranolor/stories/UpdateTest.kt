/*
 * Tests the update path from end to end. A MockWebServer serves a 50,000-byte APK, and
 * requestInstall downloads it into the cache, reports progress, writes the .meta total and starts
 * the install view. It also covers cache detection, resuming a partial file with a Range request,
 * purging other versions, a missing install permission, server errors, and install failures that
 * come back as code, message and details.
 */
package ru.dranolor.stories

import android.content.Intent
import app.update.DownloadProgress
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private val server = MockWebServer()
    /**
     * The bytes 0 to 255 repeat, so a chunk in the wrong place shows up in the comparison.
     */
    private val apk = ByteArray(50_000) { it.toByte() }
    /**
     * A new activity for each test, since JUnit builds a new instance for every test method.
     */
    private val activity = launch()

    @After
    fun stop() = server.shutdown()

    private fun allowInstalls(allowed: Boolean = true) = shadowOf(activity.packageManager).setCanRequestPackageInstalls(allowed)

    private fun install(version: Long) = callHost(activity.messenger, "requestInstall", server.url("/app.apk").toString(), version)

    private fun download(version: Long) {
        install(version)
        // The download runs as installJob, so the helper waits for that job to end before the test
        // checks anything.
        idleUntil { !activity.installJob.isActive }
    }

    private fun cached(version: Long, bytes: ByteArray, total: Int = bytes.size): File {
        val file = File(activity.cacheDir, "updates/update-$version.apk").apply { parentFile!!.mkdirs() }
        file.writeBytes(bytes)
        File(file.path + ".meta").writeText("$total")
        return file
    }

    @Test
    fun versionIs307() = assertEquals(listOf(307L), callHost(activity.messenger, "getVersion"))

    @Test
    fun cachedOnlyWhenTheFileMeetsItsMetaTotal() {
        cached(5, apk)
        // Version 6 has 10 bytes against a total of 50,000, so it is partial.
        cached(6, apk.copyOf(10), total = apk.size)
        assertEquals(listOf(true), callHost(activity.messenger, "isCached", 5L))
        assertEquals(listOf(false), callHost(activity.messenger, "isCached", 6L))
        // Version 7 has no files at all.
        assertEquals(listOf(false), callHost(activity.messenger, "isCached", 7L))
    }

    @Test
    fun withoutInstallPermissionOpensUnknownSourcesSettings() {
        allowInstalls(false)
        // Without the permission, the call answers false and opens the settings page for this
        // package.
        assertEquals(listOf(false), install(5))
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.action)
        assertEquals("package:ru.dranolor.stories", settings.dataString)
    }

    @Test
    fun downloadsReportsProgressAndInstallsThenInstallsFromCache() {
        allowInstalls()
        // Only one response is queued; the request count checked at the end confirms a single
        // request.
        server.enqueue(MockResponse().setBody(Buffer().write(apk)))
        val progress = listen(activity.messenger, "reportProgress")
        assertEquals(listOf(true), install(5))
        // A second request for the same version also answers true.
        assertEquals(listOf(true), install(5))
        idleUntil { !activity.installJob.isActive }

        val percents = progress.map { (it as DownloadProgress).percent }
        // Progress must never go backwards and must end at 100.
        assertEquals(percents.sorted(), percents)
        assertEquals(100L, percents.last())
        val file = File(activity.cacheDir, "updates/update-5.apk")
        assertArrayEquals(apk, file.readBytes())
        // The .meta file holds the byte total as text.
        assertEquals("50000", File(file.path + ".meta").readText())
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The install goes through the app's file provider, with a content URI and read
        // permission.
        assertEquals("content://ru.dranolor.stories.provider/updates/update-5.apk", view.dataString)
        assertEquals("application/vnd.android.package-archive", view.type)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION, view.flags)

        progress.clear()
        // Installing again from the cache reports 100 once, reuses the same URI and makes no new
        // request.
        assertEquals(listOf(true), install(5))
        assertEquals(listOf(DownloadProgress(100)), progress)
        assertEquals(view.dataString, shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun resumesAPartialFileWithRangeAndPurgesOtherVersions() {
        allowInstalls()
        // 20,000 of the 50,000 bytes are present, and the server answers 206 with the rest.
        val partial = cached(7, apk.copyOf(20_000), total = apk.size)
        val other = cached(3, apk)
        server.enqueue(MockResponse().setResponseCode(206).setBody(Buffer().write(apk.copyOfRange(20_000, apk.size))))
        download(7)
        // The Range header starts at the current length of the file.
        assertEquals("bytes=20000-", server.takeRequest().getHeader("Range"))
        assertArrayEquals(apk, partial.readBytes())
        // Version 3's complete file is removed when another version downloads.
        assertFalse(other.exists())
    }

    @Test
    fun serverErrorEndsTheJobWithoutInstalling() {
        allowInstalls()
        server.enqueue(MockResponse().setResponseCode(500))
        download(8)
        // A 500 leaves nothing installed and the version not cached.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(listOf(false), callHost(activity.messenger, "isCached", 8L))
    }

    @Test
    fun failedInstallComesBackAsCodeMessageDetails() {
        allowInstalls()
        cached(9, apk)
        // checkActivities makes startActivity throw when no activity resolves, so the install
        // fails.
        shadowOf(activity.application).checkActivities(true)
        val answer = install(9) as List<*>
        assertEquals(3, answer.size)
        // The error code is the exception's simple class name.
        assertEquals("ActivityNotFoundException", answer[0])
    }
}
