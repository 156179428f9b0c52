/*
 * Checks MainActivity's four-tab layout and ConfigRepository.fetchConfig under Robolectric. Each
 * test gets a fresh, fully set-up activity, because JUnit makes a new instance per test method.
 * assertTabs compares every tab's custom view against TabConfig for the selected position. The
 * fetch test serves a fixed body from a local HTTP server.
 */
package com.brimevel.confis

import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.brimevel.confis.config.ConfigRepository
import com.brimevel.confis.config.TabConfig
import com.google.android.material.tabs.TabLayout
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.MalformedURLException

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)

    /**
     * Expects the selected color and icon at the selected position and the normal ones at the
     * other three. Icons are matched by the resource id Robolectric records for the drawable.
     */
    private fun assertTabs(selected: Int) = (0..3).forEach { position ->
        val view = tabs.getTabAt(position)!!.customView!!
        val text = view.findViewById<TextView>(R.id.tab_text)
        val on = position == selected
        assertEquals(TabConfig.titles()[position], text.text)
        assertEquals(activity.getColor(if (on) R.color.main_tab_color_selected else R.color.main_tab_color_normal), text.currentTextColor)
        val icon = (if (on) TabConfig.selectedIcons() else TabConfig.normalIcons())[position]
        assertEquals(icon, shadowOf(view.findViewById<ImageView>(R.id.tab_icon).drawable).createdFromResId)
    }

    @Test
    fun fourTabsShowTheirPagesAndTheSelectedOneStandsOut() {
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(4, tabs.tabCount)
        // Swiping is off, so pages change only through tab clicks.
        assertFalse(pager.isUserInputEnabled)
        assertTabs(0)

        tabs.getTabAt(2)!!.view.performClick()
        // Idling the main looper runs the posted work of the tab switch before the page is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which by default is
        // the position.
        val page = activity.supportFragmentManager.findFragmentByTag("f2")
        assertTrue(page is ThirdTabFragment && page.isResumed && (page.view as TextView).text == TabConfig.titles()[2])
        assertTabs(2)
    }

    @Test
    fun fetchConfigReturnsWhatTheServerSentAndBadUrlThrows() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/config") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write("tabs=4".toByteArray()) } }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}/config"
        assertEquals("tabs=4", runBlocking { ConfigRepository().fetchConfig(url) })
        server.stop(0)
        // An empty string has no protocol, so the URL constructor throws MalformedURLException.
        assertThrows(MalformedURLException::class.java) { runBlocking { ConfigRepository().fetchConfig("") } }
    }
}
