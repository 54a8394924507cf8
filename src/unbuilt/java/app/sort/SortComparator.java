package app.sort;

import app.compose.modifier.MiscHelpers;

import animator.CancelFlagAnimatorListener;

import visibility.ViewVisibilityListener;

import app.ui.dispatch.ViewElevation;
import app.ui.dispatch.ViewTags;

import functions.SuspendFunction2;

import ranking.Ranked;

import nodes.NodeAccessor;

import android.view.View;

import members.NamedMember;

import reveal.CircularRevealListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.WeakHashMap;

import kotlin.Pair;

/**
 * Ordering is chosen by kind, and each kind casts both arguments to its own element type, so
 * mixing element types or kinds throws ClassCastException.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Pairs are ordered by their Integer first component only; second components never
                // affect the result.
                return NodeAccessor.compareValues((Integer) ((Pair) obj).getFirst(), (Integer) ((Pair) obj2).getFirst());
            case 1:
                MiscHelpers.requireNull(obj);
                MiscHelpers.requireNull(obj2);
                throw null;
            case 2:
                // Arguments are swapped, so higher getOrder values sort first.
                return NodeAccessor.compareValues(((ViewVisibilityListener) obj2).getOrder(), ((ViewVisibilityListener) obj).getOrder());
            case 3:
                MiscHelpers.requireNull(obj2);
                throw null;
            // Kinds 4, 6, 7 and 10 order ascending by an int difference; priorities 3 and 5 give
            // -2, so 3 comes first.
            case 4:
                CancelFlagAnimatorListener firstListener = (CancelFlagAnimatorListener) obj;
                CancelFlagAnimatorListener secondListener = (CancelFlagAnimatorListener) obj2;
                return firstListener.priority - secondListener.priority;
            case 5:
                return NodeAccessor.compareValues(((Ranked) obj).rank, ((Ranked) obj2).rank);
            case 6:
                int[] firstArray = (int[]) obj;
                int[] secondArray = (int[]) obj2;
                return firstArray[0] - secondArray[0];
            case 7:
                View view = (View) obj;
                View view2 = (View) obj2;
                return view.getTop() - view2.getTop();
            // Methods, and fields in kind 11, compare by name alone, so overloads sharing a name
            // compare equal.
            case 8:
                return NodeAccessor.compareValues(((Method) obj).getName(), ((Method) obj2).getName());
            case 9:
                return NodeAccessor.compareValues(((NamedMember) ((SuspendFunction2) obj)).getName(), ((NamedMember) ((SuspendFunction2) obj2)).getName());
            case 10:
                CircularRevealListener firstReveal = (CircularRevealListener) obj;
                CircularRevealListener secondReveal = (CircularRevealListener) obj2;
                return firstReveal.offset - secondReveal.offset;
            case 11:
                return NodeAccessor.compareValues(((Field) obj).getName(), ((Field) obj2).getName());
            case 12:
                WeakHashMap viewTags = ViewTags.tags;
                float elevation = ViewElevation.getElevation((View) obj);
                float elevation2 = ViewElevation.getElevation((View) obj2);
                // Descending: the view with greater elevation comes first, and equal elevations
                // compare as 0.
                return elevation > elevation2 ? -1 : elevation < elevation2 ? 1 : 0;
            default:
                // Any kind without its own case uses natural ordering, so elements must be
                // mutually Comparable.
                return ((Comparable) obj).compareTo((Comparable) obj2);
        }
    }
}
