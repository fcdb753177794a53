/*
 * Callbacks for taps in a chat list: an image with its sender's name and photo URLs, or a map
 * point given as string coordinates.
 */
package com.gartara.soccerlives.adapter;

import android.view.View;

public  interface ClickListenerChatFirebase {
    void clickImageChat( View view,int position, String nameUser, String urlPhotoUser, String urlPhotoClick);
    void clickImageMapChat( View view, int position, String latitude, String longitude);
}
