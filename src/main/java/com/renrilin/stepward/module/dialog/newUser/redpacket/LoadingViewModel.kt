/*
 * Keeps the loading screen's state and builds the eCPM report: ad fields fill an EcpmBean, which
 * is turned into JSON without HTML escaping and encoded with the current scene and category ids.
 * updateEcpmInfo stores that payload with a tag, and sendReport passes both to the reporter, so a
 * report sent before any update carries the empty defaults. Login, retry and ad checks read global
 * app state.
 */
package com.renrilin.stepward.module.dialog.newUser.redpacket

import com.renrilin.stepward.module.main.bean.EcpmBean
import com.blizzard.tool.base.viewmodel.AbstractViewModel
import com.google.gson.GsonBuilder
import unnamed.AdInfo
import unnamed.AppContextHolder
import unnamed.AppState
import unnamed.EcpmReporter
import unnamed.IdValidator
import unnamed.MessageHelper
import unnamed.ReportEncoder
import unnamed.SceneManager
import unnamed.StringDecoder
import unnamed.UserStore

class LoadingViewModel : AbstractViewModel() {
    /**
     * Set from outside through setLoadFinished; this class never changes it on its own.
     */
    private var loadFinished = false

    fun isLoadFinished() = loadFinished

    fun setLoadFinished(finished: Boolean) {
        loadFinished = finished
    }

    private val reporter = EcpmReporter()

    /**
     * Built at construction with empty ad fields, so sendReport has a payload even if
     * updateEcpmInfo never runs.
     */
    private var ecpmInfo: String =
        reportEcpm(
            adId = "",
            adSourceId = "",
            snowflakeId = "",
            ecpm = StringDecoder.decode("")
        )

    private var eventTag = ""

    fun getEcpmInfo(): String = ecpmInfo

    fun showMessage(message: String) {
        MessageHelper.show(message)
    }

    companion object {
        @JvmField
        val PRESET_TEXT: String = StringDecoder.decode("")
        @JvmField
        val PRESET_LABEL: String = StringDecoder.decode("")
    }

    // 更新eCPM信息
    fun updateEcpmInfo(adInfo: AdInfo?, tag: String) {
        eventTag = tag
        // A null adInfo falls back to the same empty payload used at construction; the tag is
        // stored either way.
        ecpmInfo = adInfo?.let {
            reportEcpm(
                adId = it.getAdId(),
                adSourceId = it.getSourceId(),
                snowflakeId = it.getSnowflakeId(),
                ecpm = it.getEcpm().toString()
            )
        } ?: reportEcpm(
            adId = "",
            adSourceId = "",
            snowflakeId = "",
            ecpm = StringDecoder.decode("")
        )
    }

    // 生成上报数据
    fun reportEcpm(adId: String, adSourceId: String, snowflakeId: String, ecpm: String): String {
        val bean = EcpmBean()
        bean.setAdId(adId)
        bean.setSourceId(adSourceId)
        bean.setSnowflakeId(snowflakeId)
        bean.setEcpm(ecpm)
        // With no current scene the safe call yields null, and toString turns it into the text
        // "null".
        val sceneId = SceneManager.getInstance().getCurrentScene()?.getSceneId().toString()
        val categoryId = SceneManager.getInstance().getCurrentScene()?.getCategoryId().toString()
        return ReportEncoder.getInstance().encode(
            GsonBuilder().disableHtmlEscaping().create().toJson(bean),
            StringDecoder.decode(""),
            sceneId,
            categoryId
        )
    }

    fun sendReport() {
        // Sends whatever payload and tag were last stored; it does not rebuild the payload.
        reporter.report(ecpmInfo, eventTag)
    }

    fun getRetryLimit(): Int {
        return if (AppState.isHighRetryMode()) 10
        else 5
    }

    fun needsLogin(): Boolean {
        val userId = UserStore.getUserId(AppContextHolder.getContext())
        return !IdValidator.isValid(userId)
    }

    fun isPremiumAvailable(): Boolean {
        return AppState.isPremiumEnabled() || AppState.isPremiumGranted()
    }

    fun isInterstitialReady(): Boolean {
        return AppState.isInterstitialLoaded() || AppState.isInterstitialCached()
    }


}
