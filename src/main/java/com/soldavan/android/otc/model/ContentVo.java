/*
 * Carries a content text, an image URI and an ExtraBean of four strings: value, type, lang_tag and
 * payment_id. Only content has a setter, so imageUri, extra and every ExtraBean field are set only
 * through their public fields.
 */
package com.soldavan.android.otc.model;

public class ContentVo {

    public String content;
    public String imageUri;

    public String getContent() {
        return content;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Declared after the accessors but still an ordinary instance field, null until assigned.
     */
    public ExtraBean extra;

    @Override
    public String toString() {
        // Leaves out extra, so its values appear only through ExtraBean.toString.
        return "ContentVo{" +
                "content='" + content + '\'' +
                ", imageUri='" + imageUri + '\'' +
                '}';
    }

    public static class ExtraBean {

        public String lang_tag;
        public String payment_id;
        public String type;
        public String value;

        public String getLang_tag() {
            return lang_tag;
        }

        public String getPayment_id() {
            return payment_id;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return "ExtraBean{" +
                    "value='" + value + '\'' +
                    ", type='" + type + '\'' +
                    ", lang_tag='" + lang_tag + '\'' +
                    ", payment_id='" + payment_id + '\'' +
                    '}';
        }
    }
}
