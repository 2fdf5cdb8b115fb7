/*
 * A coroutine body that only calls saveDesignAsync for the activity. The scope is not used.
 */
package com.zalvato.caricatureCartoonsToon.activity

import kotlinx.coroutines.CoroutineScope

internal class StepTwoCoroutine(
    private val activity: CaricaturePosterActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        CaricaturePosterActivity.saveDesignAsync(activity)
    }
}
