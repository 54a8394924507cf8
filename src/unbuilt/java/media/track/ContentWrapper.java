/*
 * Holds one payload and an int kind, and serves as a track factory, a content committer, a
 * pass-through function or a state updater, depending on which method the caller uses. Each method
 * casts payload to the type it needs without checking. So the payload's type must match the method
 * that is called, and for invoke it must also match kind.
 */
package media.track;

import app.core2.DispatchWrapper;
import app.core2.Headers;
import app.ui.dispatch.ClipDataWrapper;
import app.ui.dispatch.ContentBuilder;
import app.ui.dispatch.ContentRequest;
import app.ui.dispatch.InputContentHelper;
import app.wrapper.TaggedWrapper;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.media3.common.LIu4e28u4e28lu4e28l_2;
import androidx.media3.exoplayer.ExoPlaybackException;

import com.google.common.collect.ImmutableList;

import events.Consumer2;

import inputinfo.InputContentInfo;

import java.io.IOException;

import loading.LoadEventInfo;
import loading.LoadResult;

import playback.PlaybackCallback;
import playback.PlaybackState;
import playback.SourceHolder;

import tracks.TrackEntry;
import tracks.TrackFactory;
import tracks.TrackSource;

public final class ContentWrapper implements Headers, TrackFactory, Consumer2 {
    public final Object payload;
    public final int kind;
    /**
     * Callers must pick kind to match the payload. In invoke, kind 2 expects an
     * ExoPlaybackException, kind 3 an androidx.media3.exoplayer.Ilil_2, and kind 4 a LoadResult.
     */
    public ContentWrapper(Object trackSource, int kind) {
        super();
        this.kind = kind;
        this.payload = trackSource;
    }

    @Override  // tracks.TrackFactory
    public ImmutableList createTracks(int trackType, LIu4e28u4e28lu4e28l_2 trackGroup, int[] formatSupport) {
        ImmutableList.Builder builder = ImmutableList.builder();
        int trackIndex = 0;
        // formatSupport needs at least trackGroup.IL1Iii entries. Index i pairs the track at i
        // with formatSupport[i], so a group of 3 yields entries 0, 1 and 2.
        while(trackIndex < trackGroup.IL1Iii) {
            int supportStatus = formatSupport[trackIndex];
            TrackEntry track = new TrackEntry(trackType, trackGroup, trackIndex, ((TrackSource)this.payload), supportStatus);
            builder.add(track);
            ++trackIndex;
        }

        return builder.build();
    }

    /**
     * Returns false if the permission request throws. Otherwise it returns true only when
     * performCommit returns null.
     */
    public boolean commitContent(DispatchWrapper content, int flags, Bundle extras) {
        boolean committed = false;
        // flag bit 1 asks for a read permission on the content first (API 25+)
        if(Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentInfo)content.target).requestPermission();
            }
            catch(Exception e) {
                return committed;
            }

            Parcelable parcelable = (Parcelable)((InputContentInfo)content.target).toParcelable();
            if(extras == null) {
                extras = new Bundle();
            }
            else {
                // Copying keeps the caller's bundle free of the added entry.
                extras = new Bundle(extras);
            }

            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", ((Parcelable)parcelable));
        }

        ClipData clipData = new ClipData(((InputContentInfo)content.target).getDescription(), new ClipData.Item(((InputContentInfo)content.target).getContentUri()));
        ContentBuilder builder;
        // Both branches build the same request with source 2. Only the wrapper class differs by
        // API level.
        if(Build.VERSION.SDK_INT >= 31) {
            builder = new TaggedWrapper(clipData, 2);
        }
        else {
            ClipDataWrapper wrapper = new ClipDataWrapper();
            builder = wrapper;
            wrapper.clipData = clipData;
            wrapper.source = 2;
        }
        builder.setLinkUri(((InputContentInfo)content.target).getLinkUri());
        builder.setExtras(extras);
        ContentRequest request = builder.build();
        return InputContentHelper.performCommit(((AppCompatEditText)this.payload), request) == null;
    }

    @Override
    public Object apply(Object arg) {
        StreamInfo info = (StreamInfo)arg;
        // null check on the held source; the stream info passes through unchanged
        ((StreamSource)this.payload).getClass();
        return info;
    }

    /**
     * Kind 3 adds both payload counters, so a position of 5 plus 3 gives 8. Any other kind,
     * including 5, only casts and null-checks the argument.
     */
    @Override
    public void invoke(Object p1) {
        switch (this.kind) {
            case 2: { ((PlaybackState)p1).error = (ExoPlaybackException)this.payload; return; }
            case 3:
            {
                ((PlaybackState)p1).position = ((PlaybackState)p1).position + ((androidx.media3.exoplayer.Ilil_2)this.payload).iI丨LLL1;
                ((PlaybackState)p1).duration = ((PlaybackState)p1).duration + ((androidx.media3.exoplayer.Ilil_2)this.payload).Ilil;
                return;
            }
            case 4:
            {
                ((PlaybackState)p1).playbackState = (((LoadResult)this.payload)).count;
                return;
            }
            default:
            {
                ((PlaybackCallback)p1).getClass();
                return;
            }
        }
    }

    public ContentWrapper(SourceHolder sourceHolder, Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The long value and the SourceHolder are dropped. Kind 5 falls to invoke's default branch.
     */
    public ContentWrapper(SourceHolder sourceHolder, Object payload, long value) {
        this.kind = 5;
        this.payload = payload;
    }

    /**
     * Only loadResult is kept, so invoke can copy its count into playbackState.
     */
    public ContentWrapper(SourceHolder sourceHolder, LoadEventInfo loadEventInfo, LoadResult loadResult, IOException error,
            boolean flag) {
        this.kind = 4;
        this.payload = loadResult;
    }
}
