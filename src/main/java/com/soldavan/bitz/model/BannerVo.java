package com.soldavan.bitz.model;

/**
 * One home-page banner: img is the picture URL, href the page it opens (may be empty).
 */
public class BannerVo {

    public String img;
    public String href;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
