/*
 * Runs when the contacts import completes, logging the event and setting the view model's
 * completion flag to true.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.functions.Action

internal class ImportCompleteAction(
    private val viewModel: ContactsViewModel
) : Action {

    override fun run() {
        Log2.warning("ContactImport", "ContactsImportCompleted")
        viewModel.importCompleteLiveData.value = true
    }
}
