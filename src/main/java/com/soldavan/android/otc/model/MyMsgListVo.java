/*
 * Wraps a list of MessageBean rows together with a duetime string. Each row holds eleven String
 * fields for one message, including sender and receiver ids, a type, message and content text, an
 * md5 and the row's own duetime. The outer class has getters only, so its two fields are filled by
 * writing them directly. MessageBean has a getter and setter for every field. All values start as
 * null.
 */
package com.soldavan.android.otc.model;

import java.util.List;

public class MyMsgListVo {

    /**
     * Kept separately from each MessageBean's own duetime; nothing here keeps the two values in
     * step.
     */
    public String duetime;
    /**
     * getMessageList returns this same list, so adding to it or clearing it through the getter
     * changes this object.
     */
    public List<MessageBean> messageList;

    public String getDuetime() {
        return duetime;
    }

    public List<MessageBean> getMessageList() {
        return messageList;
    }

    public static class MessageBean {

        public String s_message_type_id;
        public String from_user_id;
        public String to_user_id;
        public String extension;
        public String message_type;
        public String message;
        public String content;
        public String md5;
        public String source;
        public String duetime;
        public String u_message_id;

        public String getContent() {
            return content;
        }

        public String getDuetime() {
            return duetime;
        }

        public String getExtension() {
            return extension;
        }

        public String getFrom_user_id() {
            return from_user_id;
        }

        public String getMd5() {
            return md5;
        }

        public String getMessage() {
            return message;
        }

        public String getMessage_type() {
            return message_type;
        }

        public String getS_message_type_id() {
            return s_message_type_id;
        }

        public String getSource() {
            return source;
        }

        public String getTo_user_id() {
            return to_user_id;
        }

        public String getU_message_id() {
            return u_message_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDuetime(String duetime) {
            this.duetime = duetime;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public void setFrom_user_id(String from_user_id) {
            this.from_user_id = from_user_id;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMessage_type(String message_type) {
            this.message_type = message_type;
        }

        public void setS_message_type_id(String s_message_type_id) {
            this.s_message_type_id = s_message_type_id;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTo_user_id(String to_user_id) {
            this.to_user_id = to_user_id;
        }

        public void setU_message_id(String u_message_id) {
            this.u_message_id = u_message_id;
        }

        @Override
        public String toString() {
            // Prints only six fields: message, md5, source, duetime and u_message_id are left out,
            // and content is printed without the quotes the other fields get.
            return "MessageBean{" +
                    "s_message_type_id='" + s_message_type_id + '\'' +
                    ", from_user_id='" + from_user_id + '\'' +
                    ", to_user_id='" + to_user_id + '\'' +
                    ", extension='" + extension + '\'' +
                    ", message_type='" + message_type + '\'' +
                    ", content=" + content +
                    '}';
        }
    }
}
