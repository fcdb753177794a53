package com.gartara.soccerlives.activity;

/**
 * The player that the live matches list opens: the same as VideoViewDemo.
 */
public class VideoViewDemoNew extends VideoViewDemo {
}
