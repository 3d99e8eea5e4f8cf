package com.soldavan.bitz.model;

/**
 * One station message. is_read is "1" for unread and "2" for read; create_time is a unix time in
 * seconds, kept as text. detail_param holds a JSON text the list parses per notice_sub_type.
 */
public class Notice {

    public String notice_id;
    public String content;
    public String create_time;
    public String is_read;
    public String notice_sub_type;
    public String detail_param;

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String is_read() {
        return is_read;
    }

    public void set_read(String is_read) {
        this.is_read = is_read;
    }

    public String getNotice_sub_type() {
        return notice_sub_type;
    }

    public void setNotice_sub_type(String notice_sub_type) {
        this.notice_sub_type = notice_sub_type;
    }

    public String getDetail_param() {
        return detail_param;
    }

    public void setDetail_param(String detail_param) {
        this.detail_param = detail_param;
    }
}
