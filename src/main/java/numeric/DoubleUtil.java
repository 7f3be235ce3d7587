/*
 * Tells whether a double is a finite whole number by comparing how many fraction bits its
 * significand uses with its binary exponent.
 */
package numeric;

public abstract class DoubleUtil {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   // True when the value is finite and has no fractional part.
   public static boolean isIntegral(double d) {
      boolean finite;
      // Infinity and NaN report exponent MAX_EXPONENT + 1, so they fail here and return false.
      if (Math.getExponent(d) <= Double.MAX_EXPONENT) {
         finite = true;
      } else {
         finite = false;
      }

      boolean result = true;
      boolean normal;
      long significand;
      if (finite) {
         // Zero skips the bit check and keeps result true.
         if (d != 0.0D) {
            if (Math.getExponent(d) <= Double.MAX_EXPONENT) {
               normal = true;
            } else {
               normal = false;
            }

            if (normal) {
               int exponent = Math.getExponent(d);
               significand = Double.doubleToRawLongBits(d) & 4503599627370495L;
               // Subnormals report exponent -1023; their bits are shifted left, while normal
               // values get the implicit leading 1 bit added.
               if (exponent == -1023) {
                  significand <<= 1;
               } else {
                  significand |= 4503599627370496L;
               }

               // 52 minus the trailing zeros is the number of fraction bits in use, and the value
               // is whole when the exponent covers them all. Example: 3.5 has exponent 1 and
               // fraction bits 11, so 52 - 50 = 2 > 1 and the result is false; 3.0 gives 52 - 51 =
               // 1 <= 1, true.
               if (52 - Long.numberOfTrailingZeros(significand) <= Math.getExponent(d)) {
                  return result;
               }

               result = false;
               return result;
            }

            throw new IllegalArgumentException("not a normal value");
         }
      } else {
         result = false;
      }

      return result;
   }
}
