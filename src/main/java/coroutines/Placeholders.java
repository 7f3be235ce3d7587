/*
 * Holds a shared all-null Triple and a mutable current Triple slot.
 */
package coroutines;

import kotlin.Triple;

public abstract class Placeholders {
   public static final Triple EMPTY;
   public static Triple current;

   static {
      EMPTY = new Triple(null, null, null);
   }
}
