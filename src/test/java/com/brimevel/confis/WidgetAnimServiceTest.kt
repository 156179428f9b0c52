/*
 * Checks that WidgetAnimService is declared in the manifest, resolving to its own class name. It
 * also checks that create, one start command and destroy run without throwing.
 */
package com.brimevel.confis

import android.content.Intent
import com.tormevik.toolwidgets.service.WidgetAnimService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WidgetAnimServiceTest {

    @Test
    fun isDeclaredCreatedAndHandlesAnIntent() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, WidgetAnimService::class.java)
        assertEquals(WidgetAnimService::class.java.name, app.packageManager.resolveService(intent, 0)?.serviceInfo?.name)
        // startCommand passes flags 0 and start id 1.
        Robolectric.buildService(WidgetAnimService::class.java, intent).create().startCommand(0, 1).destroy()
    }
}
