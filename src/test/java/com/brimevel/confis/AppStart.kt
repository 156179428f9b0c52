/*
 * Runs the app under Robolectric by resolving the single launcher activity and starting it. It
 * then prints every visible TextView in the activity's window and in the most recent dialog.
 */
package com.brimevel.confis

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The start (README): Robolectric as the host starts the launcher activity and prints the screen's texts. */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        // single() throws if the manifest declares no launcher activity or more than one.
        val name = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, launcher).setup().get()
        println("$name shows:")
        // listOfNotNull drops the dialog entry when no dialog has been shown.
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.window?.decorView).forEach(::show)
    }

    private fun show(view: View) {
        if (view is TextView && view.isShown) println("  ${view.text}")
        // Depth-first recursion prints the texts in view-tree order.
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i))
    }
}
