/*
 * Carries one page of station messages from the server: the notices, the paging data in PageInfo
 * and the number of unread messages. Each field is public and also has a plain getter and setter,
 * so direct field access and bean-style mapping read the same value.
 */
package com.soldavan.bitz.model;

import java.util.List;

/**
 * One page of station messages with the unread count.
 */
public class StationMsgVo {

    public List<Notice> notice_list;
    public PageInfo pageInfo;
    public int no_read_count;

    public List<Notice> getNotice_list() {
        return notice_list;
    }

    public void setNotice_list(List<Notice> notice_list) {
        this.notice_list = notice_list;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public int getNo_read_count() {
        return no_read_count;
    }

    public void setNo_read_count(int no_read_count) {
        this.no_read_count = no_read_count;
    }

    /**
     * Paging of the message list.
     */
    public static class PageInfo {
        /**
         * Total number of pages of messages; nothing here checks it against notice_list.
         */
        public int page_count;

        public int getPage_count() {
            return page_count;
        }

        public void setPage_count(int page_count) {
            this.page_count = page_count;
        }
    }
}
