/*
 * Callback with no arguments that logs the video id with the popup flag, then either shows the
 * activity's loading popup or finishes loading, with no login check or report.
 */
package com.renrilin.stepward.module.dialog.newUser.redpacket

import kotlin.jvm.internal.Lambda
import unnamed.LogUtils
import unnamed.StringDecoder

class LoadingActivityVideoAdAfterOpenAd7(private val videoId: String, private val activity: LoadingActivity) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        LogUtils.log(StringDecoder.decode("") + videoId + StringDecoder.decode("") + activity.shouldShowPopup(),
            StringDecoder.decode(""))
        if (activity.shouldShowPopup()) {
            // If getLoadingPopup returns null, nothing is shown and loading is not finished
            // either.
            activity.getLoadingPopup()?.show(activity)
        } else {
            activity.finishLoading()
        }
    }
}
