package util

object Strings {
    @JvmStatic
    fun concat(first: String, second: String) = first + second
}
