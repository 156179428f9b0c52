/*
 * Tab page for position 3, which shows TabConfig's fourth title, "Me".
 */
package com.brimevel.confis

class FourthTabFragment : TabPageFragment(3)
