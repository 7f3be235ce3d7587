package app.update

import app.word.widget.WordWidget
import ru.dranolor.stories.MainActivity

class StartupTask(private val activity: MainActivity) {
    suspend fun run() {
        // Refresh the word home-screen widgets.
        WordWidget.updater(activity)
    }
}
