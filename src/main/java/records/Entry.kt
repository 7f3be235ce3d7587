package records

data class Entry(val first: Any?, val second: Any?, val third: Any?)
