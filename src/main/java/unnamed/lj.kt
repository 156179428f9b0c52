package unnamed

/**
 * Hidden strings stay hidden: this gives back the string it is given and decodes nothing.
 */
object lj {
    fun ooO0oo(text: String): String = text
}
