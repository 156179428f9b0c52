/*
 * Tab page for position 2, which shows TabConfig's third title, "Discover".
 */
package com.brimevel.confis

class ThirdTabFragment : TabPageFragment(2)
