package format

object KeyFormat {
    /** The preference key for entry [index] of a list: "word" and 2 give "word2". */
    @JvmStatic
    fun indexed(name: String, index: Int) = name + index
}
