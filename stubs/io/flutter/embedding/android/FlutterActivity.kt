// Stand-in for Flutter's FlutterActivity. The engine is a host program and is not rebuilt: its
// messenger routes in-process, so a test or the start example plays the Dart side on it.
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine

open class FlutterActivity : Activity() {
    /** The engine, made in onCreate. */
    var flutterEngine: FlutterEngine? = null
    private var uiDisplayed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flutterEngine = FlutterEngine().also { configureFlutterEngine(it) }
    }

    override fun onStart() {
        super.onStart()
        // The first frame shows once the engine's view is on screen.
        if (!uiDisplayed) {
            uiDisplayed = true
            onFlutterUiDisplayed()
        }
    }

    /** Lets the activity register its channels on the engine. */
    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}

    /** Called once Flutter has drawn its first frame. */
    open fun onFlutterUiDisplayed() {}
}
