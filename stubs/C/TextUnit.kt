// Stand-in for Compose's text unit under the shipped short name.
package C

class c(val value: Long)
