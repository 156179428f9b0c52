package com.brimevel.confis

/**
 * Hidden strings stay hidden: this gives back the string it is given and decodes nothing.
 */
object StringDecoder {
    fun decode(text: String): String = text
}
