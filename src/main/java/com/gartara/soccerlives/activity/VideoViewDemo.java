/*
 * Builds a full-screen VideoView in code, attaches playback controls and starts playing the URL
 * passed as the "link" extra.
 */
package com.gartara.soccerlives.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the stream of the "link" extra, with media controls.
 */
public class VideoViewDemo extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        video.setMediaController(new MediaController(this));
        video.setVideoURI(Uri.parse(getIntent().getStringExtra("link")));
        // start may come before the stream is prepared; playback begins once it is ready.
        video.start();
    }
}
