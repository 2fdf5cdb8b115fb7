/*
 * When checkFaces is set, shows the activity's face list if it has any entries. When applyLast is
 * also set, it applies the faceId of the list's last entry.
 */
package com.zalvato.caricatureCartoonsToon.activity

import kotlinx.coroutines.CoroutineScope

internal class LastCharacterCoroutine(
    private val checkFaces: Boolean,
    private val activity: CaricaturePosterActivity,
    private val applyLast: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (checkFaces) {
            if (CaricaturePosterActivity.getFaceList(activity).size > 0) {
                CaricaturePosterActivity.showFaces(activity, CaricaturePosterActivity.getFaceList(activity))
            }

            if (applyLast) {
                // applyLast needs a non-empty list, since size - 1 would be -1 and throw.
                CaricaturePosterActivity.applyFaceAt(
                    activity,
                    CaricaturePosterActivity.getFaceList(activity)[CaricaturePosterActivity.getFaceList(activity).size - 1].faceId
                )
            }
        }
    }
}
