/*
 * A coroutine body that only calls shareDesignAsync for the given activity. The scope is not used.
 */
package com.zalvato.caricatureCartoonsToon.activity

import kotlinx.coroutines.CoroutineScope

internal class StepOneCoroutine(
    private val activity: CaricaturePosterActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        CaricaturePosterActivity.shareDesignAsync(activity)
    }
}
