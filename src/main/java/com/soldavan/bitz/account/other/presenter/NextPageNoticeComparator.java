/*
 * Orders the merged list after another page is appended, so unread ("1") notices from every loaded
 * page gather above read ("2") ones. Unread notices go newest create_time first, and all other
 * pairs compare equal and keep their order.
 */
package com.soldavan.bitz.account.other.presenter;

import com.soldavan.bitz.model.Notice;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

final class NextPageNoticeComparator implements Comparator<Notice> {
   public int compare(Notice o1, Notice o2) {
      Intrinsics.checkParameterIsNotNull(o1, "o1");
      // Null notices are rejected here, before is_read or create_time is read.
      Intrinsics.checkParameterIsNotNull(o2, "o2");
      if (o1.is_read().equals("1") && o2.is_read().equals("2")) {
         return -1;
      } else if (o1.is_read().equals("2") && o2.is_read().equals("1")) {
         return 1;
      } else {
         if (o1.is_read().equals("1") && o2.is_read().equals("1")) {
            if (Long.parseLong(o1.getCreate_time()) > Long.parseLong(o2.getCreate_time())) {
               return -1;
            }

            // Reached only when o1's time is not greater, so >= means the two times are equal.
            if (Long.parseLong(o1.getCreate_time()) >= Long.parseLong(o2.getCreate_time())) {
               return 0;
            }

            return 1;
         }

         return 0;
      }
   }
   
}
