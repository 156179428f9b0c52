/*
 * Builds each tab page as a centered TextView whose text is the TabConfig title at the fragment's
 * position.
 */
package com.brimevel.confis

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brimevel.confis.config.TabConfig

/** A plain page that shows the title of its tab. */
open class TabPageFragment(private val position: Int) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TextView(inflater.context).apply {
            // A position outside 0..3 throws IndexOutOfBoundsException, since titles() holds four
            // entries.
            text = TabConfig.titles()[position]
            gravity = Gravity.CENTER
        }
}
