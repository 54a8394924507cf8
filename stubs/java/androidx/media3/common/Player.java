// Stand-in for media3's Player (media3 is not served here): the timeline change reasons.
package androidx.media3.common;

public interface Player {
    int TIMELINE_CHANGE_REASON_SOURCE_UPDATE = 1;
}
