/*
 * Two callbacks switched on kind for the share screen: one returns a value or navigates, for the
 * lazies and Done; the other handles back.
 */
package resultshare

import app.filter.diff.EventDispatcher
import com.veltelix.pirates.face.delay.domain.model.SharePlatform
import com.veltelix.pirates.face.delay.presentation.page.result_share.ResultShareFragment
import extensions.popBackStack

/**
 * The share screen's lazies and Done: kind 0 leaves the screen, 1 is the saved file's path, 2 the
 * platform list, 3 the platform adapter (a tap goes to EventDispatcher case 14).
 */
class ResultShareLambda(private val fragment: ResultShareFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.navigateBack()
        // A missing resultPath yields an empty string instead of null.
        1 -> fragment.args.value.resultPath ?: ""
        // Every SharePlatform entry, in declaration order.
        2 -> SharePlatform.entries
        else -> SharePlatformAdapter(EventDispatcher(14, fragment))
    }
}

/** Back on the share screen: the same as its back button; kind 2 leaves once full_back_share closed. */
class ResultShareCallback(private val fragment: ResultShareFragment, private val kind: Int) : Runnable {
    override fun run() {
        // Only kind 2 pops directly; every other kind goes through navigateBack, as the back
        // button does.
        if (kind == 2) fragment.popBackStack() else fragment.navigateBack()
    }
}
