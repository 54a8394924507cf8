/*
 * Holds one payload object whose meaning is chosen by an integer kind, and serves several
 * interfaces from it: a non-null type target, an annotations object, a list of parts or strings, a
 * set of visited reflection types, or an object passed to timeline lookups. Each payload-reading
 * method casts the payload to the type it expects, so it only works on an instance built with the
 * matching constructor or kind. The seek and skip methods cast this to Lu4e28lLLL_2, read its
 * timeline and current index lI11lLL(), and end in the abstract seekTo or in stopPlayback.
 * Reflection types reach the visit methods through visitTypes, which dispatches each distinct type
 * once. Null arguments and null results of the target and annotations accessors are reported by
 * two helpers that always throw.
 */
package app.playback;

import search.BinarySearch;

import app.types.ClassVisitor;
import app.types.MethodVisitor;

import segments.Part;

import effects.CircularRevealListener;

import listeners.MultiAnimatorListener;
import listeners.TrackEvent;

import androidx.media3.common.C;
import androidx.media3.common.Iu4e28Ii_2;
import androidx.media3.common.Lu4e281l_2;
import androidx.media3.common.llI_2;
import androidx.media3.common.u4e28iIu4e28u4e28LLl_2;
import androidx.media3.exoplayer.ILLu4e28Ii_2;
import androidx.media3.exoplayer.Lu4e28lLLL_2;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import media.MediaPeriodId;

import app.types2.KotlinType;

import annotations.Annotated;
import annotations.Annotations;

public abstract class BasePlayerCommand implements TargetHolder, ClassVisitor, llI_2, parts.PartsHolder, Annotated {
    /**
     * Chooses how payload is read: 0 for a type target and 6 for annotations, while for the int
     * constructor 3 and 4 select a lookup object and a visited-type set; toString treats 5 as a
     * values list.
     */
    public final int kind;
    /**
     * Set once by whichever constructor runs; the payload-reading methods cast it, so calling one
     * on an instance of another kind fails with ClassCastException.
     */
    public final Object payload;

    /**
     * Stores any payload with any kind without checks; the caller must keep the two consistent.
     */
    public BasePlayerCommand(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Always throws: for i == 1 an IllegalStateException saying AnnotatedImpl.getAnnotations
     * returned null, otherwise an IllegalArgumentException saying the 'annotations' argument of
     * AnnotatedImpl.<init> was null.
     */
    public static void throwAnnotationError(int i) {
        String format;
        // The method-result message has two placeholders and the argument message has three, so
        // the array is sized to match.
        Object[] objArr = new Object[i != 1 ? 3 : 2];
        if (i != 1) {
            objArr[0] = "annotations";
        } else {
            objArr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        }
        if (i != 1) {
            objArr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        } else {
            objArr[1] = "getAnnotations";
        }
        if (i != 1) {
            objArr[2] = "<init>";
        }
        if (i != 1) {
            format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        } else {
            format = "@NotNull method %s.%s must not return null";
        }
        String formattedString = String.format(format, objArr);
        if (i != 1) {
            throw new IllegalArgumentException(formattedString);
        }
        throw new IllegalStateException(formattedString);
    }

    /**
     * Always throws: i == 1 or 2 give an IllegalStateException naming getType or getOriginal of
     * AbstractReceiverValue as returning null, and any other i gives an IllegalArgumentException
     * about a null 'receiverType' constructor argument.
     */
    public static void throwReceiverError(int i) {
        String format;
        Object[] objArr = new Object[(i == 1 || i == 2) ? 2 : 3];
        if (i == 1 || i == 2) {
            objArr[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        } else {
            objArr[0] = "receiverType";
        }
        if (i != 1) {
            if (i != 2) {
                objArr[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
            } else {
                objArr[1] = "getOriginal";
            }
        } else {
            objArr[1] = "getType";
        }
        if (i != 1 && i != 2) {
            objArr[2] = "<init>";
        }
        if (i == 1 || i == 2) {
            format = "@NotNull method %s.%s must not return null";
        } else {
            format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        }
        String formattedString = String.format(format, objArr);
        if (i != 1 && i != 2) {
            throw new IllegalArgumentException(formattedString);
        }
        throw new IllegalStateException(formattedString);
    }

    @Override
    public void onEvent(CircularRevealListener listener) {
    }

    /**
     * Default no-ops for three of the callbacks visitTypes dispatches to; subclasses must supply
     * only visitTypeVariable and visitWildcard.
     */
    public void visitClass(Class cls) {
    }

    public void visitGenericArray(GenericArrayType genericArrayType) {
    }

    public void visitParameterized(ParameterizedType parameterizedType) {
    }

    public abstract void visitTypeVariable(TypeVariable typeVariable);

    public abstract void visitWildcard(WildcardType wildcardType);

    /**
     * Reads a kind 0 payload; the KotlinType constructor already rejects null, so the error path
     * only fires for an instance built another way. The throw null after the helper is never
     * reached and only lets the method end without a return value.
     */
    @Override
    public KotlinType getTarget() {
        KotlinType kotlinType = (KotlinType) this.payload;
        if (kotlinType != null) {
            return kotlinType;
        }
        throwReceiverError(1);
        throw null;
    }

    /**
     * Requires this to be a Lu4e28lLLL_2; calls l1L() first, then returns get(flag) on the nested
     * field 丨i1丨1i.IL1Iii.IL1Iii.
     */
    public boolean hasFlag(int flag) {
        Lu4e28lLLL_2 player = (Lu4e28lLLL_2) this;
        player.l1L();
        return player.丨i1丨1i.IL1Iii.IL1Iii.get(flag);
    }

    /**
     * Returns false without a lookup when the timeline's LlLI1() is true; otherwise passes the
     * current index and the kind 3 payload to lIi丨I and reads L丨1丨1丨I from the result. isSeekable,
     * isLiveWindow and getCurrentDurationMs use the same lookup with other fields.
     */
    public boolean isDynamicWindow() {
        Lu4e28lLLL_2 player = (Lu4e28lLLL_2) this;
        Iu4e28Ii_2 timeline = player.Ll1();
        if (timeline.LlLI1()) {
            return false;
        }
        return timeline.lIi丨I(player.lI11lLL(), (u4e28iIu4e28u4e28LLl_2) this.payload, 0L).L丨1丨1丨I;
    }

    /**
     * Valid for list payloads, such as the ArrayList the int constructor creates for kinds other
     * than 3 and 4.
     */
    @Override
    public List getParts() {
        return (List) this.payload;
    }

    /**
     * Always returns null.
     */
    @Override
    public MethodVisitor getCallbacks(MultiAnimatorListener listener) {
        return null;
    }

    /**
     * Same pattern as getTarget for a kind 6 payload; a null payload raises the
     * IllegalStateException from throwAnnotationError(1).
     */
    @Override
    public Annotations getAnnotations() {
        Annotations annotations = (Annotations) this.payload;
        if (annotations != null) {
            return annotations;
        }
        throwAnnotationError(1);
        throw null;
    }

    /**
     * Receives the collected strings when submit runs.
     */
    public abstract void onStrings(String[] strArr);

    /**
     * Target of every seek path here; the long is a clamped position from seekRelative, 0 or
     * C.TIME_UNSET, and the boolean is true only when a previous or next lookup returns the
     * current index.
     */
    public abstract void seekTo(int i, long j, boolean z);

    /**
     * Adds offsetMs to the current position Lll丨I11() and clamps the sum between 0 and the
     * duration, skipping the upper bound when the duration is C.TIME_UNSET. For example, 58000
     * plus 15000 with duration 60000 seeks to 60000, and 5000 minus 10000 seeks to 0. The seek
     * always stays on the current index lI11lLL().
     */
    public void seekRelative(int mediaItemIndex, long offsetMs) {
        Lu4e28lLLL_2 player = (Lu4e28lLLL_2) this;
        long targetPosition = player.Lll丨I11() + offsetMs;
        player.l1L();
        long duration;
        // When Lli() is true, the duration comes from the period of the MediaPeriodId in
        // LIlLi.ILil, looked up by uid in that playback info's timeline and read at its group and
        // in-group index; otherwise getCurrentDurationMs supplies it.
        if (player.Lli()) {
            ILLu4e28Ii_2 playbackInfo = player.LIlLi;
            MediaPeriodId periodId = playbackInfo.ILil;
            Object uid = periodId.uid;
            Iu4e28Ii_2 timeline = playbackInfo.IL1Iii;
            Lu4e281l_2 period = player.l1IIi1丨;
            timeline.iI丨LLL1(uid, period);
            duration = BinarySearch.toMs(period.IL1Iii(periodId.groupIndex, periodId.indexInGroup));
        } else {
            duration = player.getCurrentDurationMs();
        }
        long position = Math.max(duration != C.TIME_UNSET ? Math.min(targetPosition, duration) : targetPosition, 0L);
        seekTo(player.lI11lLL(), position, false);
    }

    @Override
    public void addItem(Object item) {
        // Non-String items are dropped, which keeps submit's copy into a String[] from failing for
        // items added here.
        if (item instanceof String) {
            ((ArrayList) this.payload).add(item);
        }
    }

    /**
     * Moves forward by LlIl丨, read after l1L(), from the current position within the same index.
     */
    public void seekToNextItem() {
        Lu4e28lLLL_2 player = (Lu4e28lLLL_2) this;
        player.l1L();
        seekRelative(12, player.LlIl丨);
    }

    @Override
    public boolean isEmptyOrSingleItem() {
        // True for an empty list or for exactly one Part whose isEmpty() is true; two or more
        // parts never count as empty.
        List<Part> list = (List) this.payload;
        if (list.isEmpty()) {
            return true;
        }
        return list.size() == 1 && list.get(0).isEmpty();
    }

    @Override
    public void submit() {
        // Copies the list into a String[]; with no items, onStrings gets an empty array.
        ArrayList arrayList = (ArrayList) this.payload;
        onStrings((String[]) arrayList.toArray(new String[0]));
    }

    /**
     * Moves to the previous index or restarts the current one. If LlLI1() or Lli() is true, it
     * calls stopPlayback. When isSeekable() is false or isLiveWindow() is true, it moves back only
     * if a previous index exists and the position is at most IIi丨丨I, and otherwise seeks the
     * current index to 0. Otherwise it moves to the previous index when one exists and calls
     * stopPlayback when none does.
     */
    public void seekToPreviousItem() {
        int previousIndex;
        Lu4e28lLLL_2 player = (Lu4e28lLLL_2) this;
        int i = 0;
        if (player.Ll1().LlLI1() || player.Lli()) {
            stopPlayback();
            return;
        }
        Iu4e28Ii_2 timeline = player.Ll1();
        if (timeline.LlLI1()) {
            previousIndex = -1;
        } else {
            int currentIndex = player.lI11lLL();
            player.l1L();
            // Mode 1 is passed to ILL as 0; other modes pass through unchanged.
            int mode = player.ili丨11;
            if (mode == 1) {
                mode = 0;
            }
            player.l1L();
            previousIndex = timeline.ILL(currentIndex, mode, player.LI丨l);
        }
        if (previousIndex != -1) {
            // i records only whether a previous index existed here; the index is looked up again
            // before any seek.
            i = 1;
        }
        if (!isSeekable() || isLiveWindow()) {
            if (i != 0) {
                long position = player.Lll丨I11();
                player.l1L();
                // For example, with IIi丨丨I at 3000, a position of 2500 goes to the previous index,
                // while 4000 falls through and restarts the current one at 0.
                if (position <= player.IIi丨丨I) {
                    Iu4e28Ii_2 timeline2 = player.Ll1();
                    if (timeline2.LlLI1()) {
                        previousIndex = -1;
                    } else {
                        int currentIndex = player.lI11lLL();
                        player.l1L();
                        int mode = player.ili丨11;
                        if (mode == 1) {
                            mode = 0;
                        }
                        player.l1L();
                        previousIndex = timeline2.ILL(currentIndex, mode, player.LI丨l);
                    }
                    if (previousIndex == -1) {
                        stopPlayback();
                    } else if (previousIndex == player.lI11lLL()) {
                        seekTo(player.lI11lLL(), C.TIME_UNSET, true);
                    } else {
                        seekTo(previousIndex, C.TIME_UNSET, false);
                    }
                    return;
                }
            }
            // Reached when there is no previous index or the position is past IIi丨丨I.
            seekTo(player.lI11lLL(), 0L, false);
            return;
        }
        if (i != 0) {
            Iu4e28Ii_2 timeline3 = player.Ll1();
            if (timeline3.LlLI1()) {
                previousIndex = -1;
            } else {
                int currentIndex = player.lI11lLL();
                player.l1L();
                int mode = player.ili丨11;
                if (mode == 1) {
                    mode = 0;
                }
                player.l1L();
                previousIndex = timeline3.ILL(currentIndex, mode, player.LI丨l);
            }
            if (previousIndex == -1) {
                stopPlayback();
                return;
            } else if (previousIndex == player.lI11lLL()) {
                seekTo(player.lI11lLL(), C.TIME_UNSET, true);
                return;
            } else {
                seekTo(previousIndex, C.TIME_UNSET, false);
                return;
            }
        }
        // Reached when isSeekable() is true, isLiveWindow() is false and there is no previous
        // index.
        stopPlayback();
    }

    /**
     * Moves back by L11丨 from the current position; seekRelative clamps the result at 0.
     */
    public void seekBackward() {
        Lu4e28lLLL_2 player = (Lu4e28lLLL_2) this;
        player.l1L();
        seekRelative(11, -player.L11丨);
    }

    @Override
    public void onTrackEvent(MultiAnimatorListener listener, TrackEvent event) {
    }

    /**
     * False when LlLI1() is true; otherwise the IL1Iii() result of the lookup described at
     * isDynamicWindow.
     */
    public boolean isSeekable() {
        Lu4e28lLLL_2 player = (Lu4e28lLLL_2) this;
        Iu4e28Ii_2 timeline = player.Ll1();
        if (timeline.LlLI1()) {
            return false;
        }
        return timeline.lIi丨I(player.lI11lLL(), (u4e28iIu4e28u4e28LLl_2) this.payload, 0L).IL1Iii();
    }

    /**
     * Advances to the index from Ilil, mapping mode 1 to 0 the same way. Without a next index, it
     * seeks the current index to C.TIME_UNSET when isSeekable() and isDynamicWindow() are both
     * true. Every other case, including LlLI1() or Lli() being true, calls stopPlayback.
     */
    public void skipToNext() {
        int nextIndex;
        Lu4e28lLLL_2 player = (Lu4e28lLLL_2) this;
        if (player.Ll1().LlLI1() || player.Lli()) {
            stopPlayback();
            return;
        }
        Iu4e28Ii_2 timeline = player.Ll1();
        if (timeline.LlLI1()) {
            nextIndex = -1;
        } else {
            int currentIndex = player.lI11lLL();
            player.l1L();
            int mode = player.ili丨11;
            if (mode == 1) {
                mode = 0;
            }
            player.l1L();
            nextIndex = timeline.Ilil(currentIndex, mode, player.LI丨l);
        }
        if (nextIndex != -1) {
            Iu4e28Ii_2 timeline2 = player.Ll1();
            if (timeline2.LlLI1()) {
                nextIndex = -1;
            } else {
                int currentIndex = player.lI11lLL();
                player.l1L();
                int mode = player.ili丨11;
                if (mode == 1) {
                    mode = 0;
                }
                player.l1L();
                nextIndex = timeline2.Ilil(currentIndex, mode, player.LI丨l);
            }
            if (nextIndex == -1) {
                stopPlayback();
                return;
            } else if (nextIndex == player.lI11lLL()) {
                seekTo(player.lI11lLL(), C.TIME_UNSET, true);
                return;
            } else {
                seekTo(nextIndex, C.TIME_UNSET, false);
                return;
            }
        }
        if (isSeekable() && isDynamicWindow()) {
            seekTo(player.lI11lLL(), C.TIME_UNSET, false);
        } else {
            stopPlayback();
        }
    }

    /**
     * Same lookup as isDynamicWindow, reading I丨iL instead.
     */
    public boolean isLiveWindow() {
        Lu4e28lLLL_2 player = (Lu4e28lLLL_2) this;
        Iu4e28Ii_2 timeline = player.Ll1();
        if (timeline.LlLI1()) {
            return false;
        }
        return timeline.lIi丨I(player.lI11lLL(), (u4e28iIu4e28u4e28LLl_2) this.payload, 0L).I丨iL;
    }

    /**
     * Returns C.TIME_UNSET when LlLI1() is true, which seekRelative checks for; otherwise it
     * returns the lookup's lIi丨I field passed through BinarySearch.toMs.
     */
    public long getCurrentDurationMs() {
        Lu4e28lLLL_2 player = (Lu4e28lLLL_2) this;
        Iu4e28Ii_2 timeline = player.Ll1();
        if (timeline.LlLI1()) {
            return C.TIME_UNSET;
        }
        return BinarySearch.toMs(timeline.lIi丨I(player.lI11lLL(), (u4e28iIu4e28u4e28LLl_2) this.payload, 0L).lIi丨I);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                StringBuilder sb = new StringBuilder();
                List list = (List) this.payload;
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Calls only l1L(); the seek methods use it whenever no target index applies.
     */
    public void stopPlayback() {
        ((Lu4e28lLLL_2) this).l1L();
    }

    /**
     * True only when 丨丨l丨1L() returns 3, 丨iI丨Ii丨1() is true, and LIlLi.IL丨丨l is 0 after l1L()
     * runs.
     */
    public boolean isReadyToPlay() {
        Lu4e28lLLL_2 player = (Lu4e28lLLL_2) this;
        if (player.丨丨l丨1L() == 3 && player.丨iI丨Ii丨1()) {
            player.l1L();
            if (player.LIlLi.IL丨丨l == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs the kind 4 HashSet payload, which records every type dispatched so far. Null entries
     * are skipped, and a type already in the set is not dispatched again, so a visit method that
     * calls back into visitTypes stops at types already seen.
     */
    public void visitTypes(Type... typeArr) {
        for (Type type : typeArr) {
            if (type != null) {
                HashSet hashSet = (HashSet) this.payload;
                if (hashSet.add(type)) {
                    try {
                        // Dispatch order is TypeVariable, WildcardType, ParameterizedType, Class,
                        // then GenericArrayType; any other Type raises an AssertionError.
                        if (type instanceof TypeVariable) {
                            visitTypeVariable((TypeVariable) type);
                        } else if (type instanceof WildcardType) {
                            visitWildcard((WildcardType) type);
                        } else if (type instanceof ParameterizedType) {
                            visitParameterized((ParameterizedType) type);
                        } else if (type instanceof Class) {
                            visitClass((Class) type);
                        } else if (type instanceof GenericArrayType) {
                            visitGenericArray((GenericArrayType) type);
                        } else {
                            throw new AssertionError("Unknown type: " + type);
                        }
                    } catch (Throwable th) {
                        // A failed visit removes the type again so a later call can retry it, and
                        // the Throwable is rethrown unchanged.
                        hashSet.remove(type);
                        throw th;
                    }
                }
            }
        }
    }

    /**
     * Kind 0: a null target throws an IllegalArgumentException through throwReceiverError(0), so
     * instances built here always have a non-null target.
     */
    public BasePlayerCommand(KotlinType target) {
        this.kind = 0;
        if (target == null) {
            throwReceiverError(0);
            throw null;
        }
        this.payload = target;
    }

    /**
     * Kind 6: a null value throws an IllegalArgumentException through throwAnnotationError(0).
     */
    public BasePlayerCommand(Annotations value) {
        this.kind = 6;
        if (value == null) {
            throwAnnotationError(0);
            throw null;
        }
        this.payload = value;
    }

    /**
     * Creates an empty payload from kind: 3 gets a new u4e28iIu4e28u4e28LLl_2 for the timeline
     * lookups, 4 gets a HashSet for visitTypes, and every other kind gets an ArrayList for the
     * list methods.
     */
    public BasePlayerCommand(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.payload = new u4e28iIu4e28u4e28LLl_2();
                break;
            case 4:
                this.payload = new HashSet();
                break;
            default:
                this.payload = new ArrayList();
                break;
        }
    }
}
