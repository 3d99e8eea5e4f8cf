// Stand-in for the RongCloud IMKit (not served): only the members this app calls.
package io.rong.imkit.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

/**
 * Shows the picture of the image message passed as the extra "message", full screen: the local
 * file when there is one, else the thumbnail.
 */
public class PicturePagerActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);

        Message message = getIntent().getParcelableExtra("message");
        if (message != null && message.getContent() instanceof ImageMessage) {
            ImageMessage content = (ImageMessage) message.getContent();
            Uri uri = content.getLocalUri() != null ? content.getLocalUri() : content.getThumUri();
            if (uri != null && ("file".equals(uri.getScheme()) || "content".equals(uri.getScheme()))) {
                imageView.setImageURI(uri);
            }
        }
    }
}
