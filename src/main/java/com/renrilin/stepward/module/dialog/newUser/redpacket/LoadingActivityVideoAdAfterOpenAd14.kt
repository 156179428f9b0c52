/*
 * Callback with no arguments that logs the given open id and then ends the activity's loading
 * through finishLoading, doing nothing else.
 */
package com.renrilin.stepward.module.dialog.newUser.redpacket

import kotlin.jvm.internal.Lambda
import unnamed.LogUtils
import unnamed.StringDecoder

class LoadingActivityVideoAdAfterOpenAd14(private val openId: String, private val activity: LoadingActivity) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        LogUtils.log(StringDecoder.decode("") + openId +
                StringDecoder.decode(""), StringDecoder.decode(""))
        activity.finishLoading()
    }

}
