package coroutines;

import records.Entry;

public abstract class Placeholders {
   public static final Entry EMPTY;
   public static Entry current;

   static {
      // A shared entry whose three fields are all null.
      EMPTY = new Entry(null, null, null);
   }
}
