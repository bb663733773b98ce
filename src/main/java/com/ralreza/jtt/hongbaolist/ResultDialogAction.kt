/*
 * Packages a result repository as a no-argument callable that posts the repository's data to the
 * action manager as an event.
 */
package com.ralreza.jtt.hongbaolist

import com.valnodex.headline.base.ActionManager
import com.valnodex.headline.data.DataEvent
import com.valnodex.headline.data.proto.ActionMessages.ActionResponse.ResultRepository

internal class ResultDialogAction(
        private val actionManager: ActionManager,
        private val resultRepository: ResultRepository
): () -> Unit {
    override fun invoke() {
        // The repository is read on each call, so every invocation posts whatever data it holds at
        // that moment.
        actionManager.post(DataEvent(resultRepository.getData(), null))
    }

}
