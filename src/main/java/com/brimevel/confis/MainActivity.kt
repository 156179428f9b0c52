/*
 * Hosts a ViewPager2 of four tab fragments, with swiping turned off, linked to a TabLayout whose
 * tabs use an inflated custom view holding a title and an icon from TabConfig. onCreate starts an
 * asynchronous config fetch, then sets up the pager adapter, a selection listener and finally a
 * TabLayoutMediator, which builds each tab's view through setupTabView. The listener and
 * setupTabView both index TabConfig lists by tab position. The titles, both icon lists and the
 * fragments list must therefore line up, with no list shorter than titles.
 */
package com.brimevel.confis

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.brimevel.confis.config.ConfigRepository
import com.brimevel.confis.config.TabConfig
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    /**
     * The fragment instances are created once, along with the activity, and createFragment hands
     * them out by position, so the page count may not exceed these four entries.
     */
    private val fragments = listOf(
        FirstTabFragment(),
        SecondTabFragment(),
        ThirdTabFragment(),
        FourthTabFragment()
    )

    /**
     * The fetch runs in lifecycleScope, so it is tied to the activity's lifecycle. Any Exception
     * it throws is caught and logged with its message instead of crashing the activity.
     */
    fun loadConfig() {
        lifecycleScope.launch {
            try {
                ConfigRepository().fetchConfig(StringDecoder.decode(""))
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
            } catch (e: Exception) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + e.message)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The fetch runs concurrently, and none of the view setup below waits for it.
        loadConfig()
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)

        // With swiping disabled, pages change only through tab selection, which the mediator
        // forwards to the pager.
        viewPager?.isUserInputEnabled = false
        viewPager?.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        viewPager?.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            // The page count follows the TabConfig titles, not the size of the fragments list.
            override fun getItemCount(): Int = TabConfig.titles().size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        // This listener is registered before the mediator attaches. The mediator selects the
        // current page's tab after populating the tabs, so the first tab gets its selected colour
        // and icon through onTabSelected.
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                // Tabs without a custom view, and null tabs, are left untouched.
                tab?.customView?.let { view ->
                    val textView = view.findViewById<TextView>(R.id.tab_text)
                    val iconView = view.findViewById<ImageView>(R.id.tab_icon)
                    textView.setTextColor(getColor(R.color.main_tab_color_selected))
                    // Position indexes the selected icon set. For example, position 2 takes the
                    // third selected icon.
                    iconView.setImageDrawable(getDrawable(TabConfig.selectedIcons()[position]))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                tab?.customView?.let { view ->
                    val textView = view.findViewById<TextView>(R.id.tab_text)
                    val iconView = view.findViewById<ImageView>(R.id.tab_icon)
                    textView.setTextColor(getColor(R.color.main_tab_color_normal))
                    // Restores the normal colour and icon so that only one tab at a time looks
                    // selected.
                    iconView.setImageDrawable(getDrawable(TabConfig.normalIcons()[position]))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // The mediator is attached only when both views were found in the layout.
        if (tabLayout != null && viewPager != null) {
            TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->
                setupTabView(tab, position)
            }.attach()
        }
    }

    private fun setupTabView(tab: TabLayout.Tab, position: Int) {
        // The view is inflated with no parent and then handed to the tab as its custom view.
        val customView = layoutInflater.inflate(R.layout.tab_view, null)
        val textView = customView.findViewById<TextView>(R.id.tab_text)
        val iconView = customView.findViewById<ImageView>(R.id.tab_icon)

        val titles = TabConfig.titles()
        val icons = TabConfig.normalIcons()

        // Every tab starts in the normal style, and onTabSelected switches it to the selected
        // style later.
        textView.text = titles[position]
        iconView.setImageDrawable(getDrawable(icons[position]))
        tab.customView = customView
    }

}
