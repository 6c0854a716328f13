/*
 * Removes one entry from a content history inside the page's task and shows any failure through
 * ActionLambda kind 22.
 */
package actions

import app.actions.ActionLambda
import app.settings.ui.SettingsItemsPage
import common.ContentItem
import repositories.ContentRepository
import repositories.History
import util.showMessage

// Removes an entry from the history of its kind (3 series, 4 movies, 5 live)
class HistoryEntryAction(val page: SettingsItemsPage, val entry: ContentItem, val repository: Lazy<ContentRepository<*>>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        page.runTask {
            // The wildcard repository needs an unchecked cast. runCatching turns any exception
            // from the lazy lookup or from remove into a message.
            runCatching { (repository.value.history as History<ContentItem>).remove(entry) }
                .onFailure { showMessage(ActionLambda(22, page, it)) }
        }
    }
}
