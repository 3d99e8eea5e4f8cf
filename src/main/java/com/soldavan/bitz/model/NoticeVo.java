/*
 * Carries one home-page notice, and type decides which fields matter. Fields that the type does
 * not use may stay null, so read them according to type.
 */
package com.soldavan.bitz.model;

/**
 * A home-page notice. type "1" is an image notice (img, url), type "2" a dialog notice (title,
 * content, url) shown once per activity_id.
 */
public class NoticeVo {

    public String type;
    /**
     * The key a dialog notice is remembered by, so it must stay stable across fetches for the
     * shown-once rule to hold.
     */
    public String activity_id;
    public String title;
    public String content;
    public String img;
    /**
     * Used by both notice types as the page the notice opens.
     */
    public String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
