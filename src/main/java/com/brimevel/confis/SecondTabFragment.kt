/*
 * Tab page for position 1, which shows TabConfig's second title, "Tools".
 */
package com.brimevel.confis

class SecondTabFragment : TabPageFragment(1)
