// Stand-in for the track view library (not served): hears the track's sliders move (times in ms).
package com.banshengyanyu.bottomtrackviewlib.clip;

public interface ClipVideoListener {
    void clipLeftSliderChange(long left, long right, long change, long duration, long fps);

    void clipRightSliderChange(long left, long right, long change, long duration, long fps);

    void cropFirstLeftSliderChange(long left, long right, long change, long duration, long fps);

    void cropFirstRightSliderChange(long left, long right, long change, long duration, long fps);

    void cropSecondLeftSliderChange(long left, long right, long change, long duration, long fps);

    void cropSecondRightSliderChange(long left, long right, long change, long duration, long fps);

    void splitFirstSliderChange(long left, long right, long change, long duration, long fps);

    void splitSecondSliderChange(long left, long right, long change, long duration, long fps);
}
