/*
 * Stand-in for ShareSDK OnekeyShare (cn.sharesdk.onekeyshare): there is no share SDK here, so
 * show() hands the title, text and link to the system share sheet (ACTION_SEND) instead of
 * sharing to the chosen platform directly.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class OnekeyShare {

    private String title;
    private String text;
    private String url;

    /** The platform is chosen by the user in the share sheet. */
    public void setPlatform(String platform) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The title's link; the share text uses setUrl's link. */
    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The share sheet carries text only, so the image is not sent. */
    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        StringBuilder body = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            body.append(text);
        }
        if (!TextUtils.isEmpty(url)) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(url);
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, body.toString());
        Intent chooser = Intent.createChooser(send, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
