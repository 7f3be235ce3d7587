/*
 * Runs as a suspend function on a coroutine scope, which it does not use, and refreshes the
 * activity's word widgets.
 */
package app.update

import app.word.widget.WordWidget
import kotlinx.coroutines.CoroutineScope
import ru.dranolor.stories.MainActivity

class StartupTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Refresh the word home-screen widgets.
        WordWidget.updateWidgets(activity)
    }
}
