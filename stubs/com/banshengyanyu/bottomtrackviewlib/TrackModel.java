// Stand-in for the track view library (not served): the track's modes.
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {
    public enum ClipVideoMode {
        PREVIEW
    }

    public enum ClipMode {
        CLIP
    }
}
