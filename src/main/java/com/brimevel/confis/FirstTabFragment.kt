/*
 * Tab page for position 0, which shows TabConfig's first title, "Home".
 */
package com.brimevel.confis

class FirstTabFragment : TabPageFragment(0)
