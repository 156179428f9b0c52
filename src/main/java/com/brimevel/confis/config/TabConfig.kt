/*
 * Holds the four tab titles and their normal and selected icon resources as parallel lists,
 * indexed by tab position 0 to 3.
 */
package com.brimevel.confis.config

import com.brimevel.confis.R

object TabConfig {
    /**
     * Builds a new list on each call.
     */
    fun titles(): List<String> = listOf("Home", "Tools", "Discover", "Me")

    fun normalIcons(): List<Int> = listOf(
        R.drawable.tab_icon_1_normal,
        R.drawable.tab_icon_2_normal,
        R.drawable.tab_icon_3_normal,
        R.drawable.tab_icon_4_normal
    )

    fun selectedIcons(): List<Int> = listOf(
        R.drawable.tab_icon_1_selected,
        R.drawable.tab_icon_2_selected,
        R.drawable.tab_icon_3_selected,
        R.drawable.tab_icon_4_selected
    )
}
