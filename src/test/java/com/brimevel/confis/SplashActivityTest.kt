/*
 * Checks SplashActivity's consent flow. Agreeing starts MainActivity, finishes the splash, and
 * stops later launches from showing a new dialog. Disagreeing finishes without starting anything,
 * and the dialog appears again on the next launch.
 */
package com.brimevel.confis

import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * Fails unless the latest dialog is a showing ConsentDialog, then checks that it is dismissed
     * after the click.
     */
    private fun clickInDialog(id: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ConsentDialog && dialog.isShowing)
        dialog.findViewById<Button>(id).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun agreeOpensMainAndLaterLaunchSkipsTheDialog() {
        val splash = launch()
        clickInDialog(R.id.consent_agree)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)

        val later = launch()
        // Still one shown dialog across both launches, so the stored consent skipped the dialog
        // the second time.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertEquals(MainActivity::class.java.name, shadowOf(later).nextStartedActivity.component?.className)
        assertTrue(later.isFinishing)
    }

    @Test
    fun disagreeClosesAndRecordsNothing() {
        val splash = launch()
        clickInDialog(R.id.consent_disagree)
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)

        launch()
        // Two dialogs shown, since disagreeing recorded nothing.
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }
}
