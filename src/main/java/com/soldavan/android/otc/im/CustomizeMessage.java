/*
 * A chat message type registered under the object name "app:custom" that carries a content string
 * and an extra string. It converts to and from a UTF-8 JSON object with keys "content" and "extra"
 * for the messaging library, and it travels through a Parcel in the fixed order content then
 * extra.
 */
package com.soldavan.android.otc.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.logging.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:custom", flag = 3)

public class CustomizeMessage extends MessageContent {

    /**
     * The content defaults to an empty string and the extra to null, so a JSON payload missing
     * either key keeps these defaults.
     */
    public String content = "";
    public String extra;

    public CustomizeMessage(byte[] data) {

        String jsonStr = null;

        try {
            // The bytes are decoded as UTF-8, the same charset that encode writes.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Each key is copied only when present. A JSON parse failure is logged and leaves both
            // fields at their defaults.
            if (jsonObj.has("content")) {
                this.setContent(jsonObj.optString("content"));
            }

            if (jsonObj.has("extra")) {
                this.setExtra(jsonObj.optString("extra"));
            }

        } catch (JSONException e) {
            Logger.log("CustomizeMessage : json解析异常");
        }
    }


    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {

            jsonObj.put("content", content);
            jsonObj.put("extra", extra);

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        return null;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them. Changing one order
     * without the other swaps content and extra.
     */
    public CustomizeMessage(Parcel in) {

        setContent(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
    }

    /**
     * Rebuilds messages from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<CustomizeMessage> CREATOR = new Parcelable.Creator<CustomizeMessage>() {

        @Override
        public CustomizeMessage createFromParcel(Parcel source) {
            return new CustomizeMessage(source);
        }

        @Override
        public CustomizeMessage[] newArray(int size) {
            return new CustomizeMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getExtra());
    }
}
