/*
 * A widget-animation IntentService whose worker-thread name comes from lj.ooO0oo.
 */
package com.tormevik.toolwidgets.service

import android.app.IntentService
import android.content.Intent
import unnamed.lj

/**
 * 用于小部件动画的服务
 */
class WidgetAnimService : IntentService(lj.ooO0oo("")) {

    /**
     * super.onCreate must run because IntentService starts its worker thread there.
     */
    override fun onCreate() {
        super.onCreate()
    }

    /**
     * IntentService calls this on its worker thread, handling one intent at a time.
     */
    override fun onHandleIntent(intent: Intent?) {

    }

}
