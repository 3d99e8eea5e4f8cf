/*
 * Before the library's image pager starts, copies the message's remote media URL into the local
 * and thumbnail URIs, so the viewer loads the image from that URL. The copy must happen before
 * super.onCreate reads the message.
 */
package com.soldavan.android.otc.im;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import io.rong.imkit.activity.PicturePagerActivity;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class MyPicturePagerActivity extends PicturePagerActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Message message = intent.getParcelableExtra("message");

        ImageMessage content = (ImageMessage) message.getContent();

        Uri imageUri = content.getMediaUrl();

        content.setLocalUri(imageUri);

        content.setThumUri(imageUri);

        super.onCreate(savedInstanceState);

    }
}
