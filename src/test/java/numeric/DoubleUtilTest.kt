/*
 * Checks DoubleUtil.isIntegral: finite whole numbers pass, while fractions, NaN, infinity and the
 * smallest positive double fail.
 */
package numeric

import org.junit.Assert.assertEquals
import org.junit.Test

class DoubleUtilTest {
    @Test
    fun integralOnlyForFiniteWholeValues() {
        val values = listOf(3.0, 0.0, -1e300, 1.5, Double.NaN, Double.POSITIVE_INFINITY, Double.MIN_VALUE)
        assertEquals(listOf(true, true, true, false, false, false, false), values.map(DoubleUtil::isIntegral))
    }
}
