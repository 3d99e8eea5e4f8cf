package com.soldavan.bitz.model;

/**
 * One home-page news line: a title and its content.
 */
public class NewsVo {

    public String title;
    public String content;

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
}
