/*
 * Re-sorts the list after one notice is marked read, using the same rule as the page comparators.
 * "1" sorts before "2", two "1" entries go newest create_time first, and every other pair is
 * equal. Nothing is null-checked up front, so a null notice or is_read fails with
 * NullPointerException.
 */
package com.soldavan.bitz.account.other.presenter;

import com.soldavan.bitz.model.Notice;

import java.util.Comparator;

final class MarkReadNoticeComparator implements Comparator<Notice> {
    @Override
    public int compare(Notice o1, Notice o2) {
        if (o1.is_read().equals("1") && o2.is_read().equals("2")) {
            return -1;
        } else if (o1.is_read().equals("2") && o2.is_read().equals("1")) {
            return 1;
        } else {
            if (o1.is_read().equals("1") && o2.is_read().equals("1")) {
                if (Long.parseLong(o1.getCreate_time()) > Long.parseLong(o2.getCreate_time())) {
                    return -1;
                } else if (Long.parseLong(o1.getCreate_time()) >= Long.parseLong(o2.getCreate_time())) {
                    return 0;
                }
                return 1;
            }
            return 0;
        }

    }
}
