/*
 * Orders maps by their "name" entry, for sorting lists of device descriptions. In mode 0 the names
 * must be Strings; a null name sorts first, so null vs "A" gives -1. Any other mode converts each
 * value with String.valueOf, so a missing name compares as the text "null" and sorts after "A".
 */
package app.print;

import java.util.Comparator;
import java.util.Map;

public final class DeviceNameComparator implements Comparator {
   public final int mode;

   public DeviceNameComparator(int mode) {
      this.mode = mode;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch (this.mode) {
         case 0:
            String name1 = (String)((Map)first).get("name");
            String name2 = (String)((Map)second).get("name");
            // The reference check also returns 0 when both names are null.
            if (name1 == name2) {
               return 0;
            } else if (name1 == null) {
               return -1;
            } else {
               return name2 == null ? 1 : name1.compareTo(name2);
            }
         default:
            String v1 = String.valueOf(((Map)first).get("name"));
            String v2 = String.valueOf(((Map)second).get("name"));
            if (v1 == v2) {
               return 0;
            } else {
               return v1.compareTo(v2);
            }
      }
   }
}
