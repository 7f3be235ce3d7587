// Stand-in for Flutter's FlutterActivity. The engine is a host program and is not rebuilt: its
// messenger routes in-process, so a test or the start example plays the Dart side on it.
package embedding

import android.app.Activity
import android.os.Bundle
import messaging.Messenger

open class HostActivity : Activity() {
    /** The engine's messenger, made in onCreate. */
    lateinit var messenger: Messenger
    private var uiDisplayed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        messenger = Messenger()
        configureFlutterEngine(messenger)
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
    open fun configureFlutterEngine(messenger: Messenger) {}

    /** Called once Flutter has drawn its first frame. */
    open fun onFlutterUiDisplayed() {}
}
