/*
 * Compares two values in a way chosen by the kind fixed at construction. compare casts both
 * arguments to the type its kind expects, so arguments of another type fail with
 * ClassCastException. Each comparing kind reads one key from both arguments. Kind 2 hands its
 * operands to compareValues in swapped order, kind 12 puts larger elevations first, and any
 * unlisted kind falls back to natural ordering.
 */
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

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Pairs are compared by their Integer first component only, so pairs with equal
                // first components tie.
                return NodeAccessor.compareValues((Integer) ((Pair) first).getFirst(), (Integer) ((Pair) second).getFirst());
            case 1:
                MiscHelpers.requireNull(first);
                MiscHelpers.requireNull(second);
                throw null;
            case 2:
                // The operands are swapped, reversing the order compareValues gives for
                // getOrder().
                return NodeAccessor.compareValues(((ViewVisibilityListener) second).getOrder(), ((ViewVisibilityListener) first).getOrder());
            case 3:
                MiscHelpers.requireNull(second);
                throw null;
            case 4:
                CancelFlagAnimatorListener firstListener = (CancelFlagAnimatorListener) first;
                CancelFlagAnimatorListener secondListener = (CancelFlagAnimatorListener) second;
                // Uses plain subtraction: priorities 2 and 7 give -5, which puts the first
                // listener earlier.
                return firstListener.priority - secondListener.priority;
            case 5:
                return NodeAccessor.compareValues(((Ranked) first).rank, ((Ranked) second).rank);
            case 6:
                int[] firstArray = (int[]) first;
                int[] secondArray = (int[]) second;
                // Only element 0 of each array is compared, so both arrays need at least one
                // element.
                return firstArray[0] - secondArray[0];
            case 7:
                View view = (View) first;
                View view2 = (View) second;
                // Views sort by their top edge, so a view with top 10 comes before one with top
                // 40.
                return view.getTop() - view2.getTop();
            case 8:
                return NodeAccessor.compareValues(((Method) first).getName(), ((Method) second).getName());
            case 9:
                // Both arguments must also implement NamedMember, whose getName() supplies the
                // key.
                return NodeAccessor.compareValues(((NamedMember) ((SuspendFunction2) first)).getName(), ((NamedMember) ((SuspendFunction2) second)).getName());
            case 10:
                CircularRevealListener firstReveal = (CircularRevealListener) first;
                CircularRevealListener secondReveal = (CircularRevealListener) second;
                return firstReveal.offset - secondReveal.offset;
            case 11:
                return NodeAccessor.compareValues(((Field) first).getName(), ((Field) second).getName());
            case 12:
                WeakHashMap viewTags = ViewTags.tags;
                float elevation = ViewElevation.getElevation((View) first);
                float elevation2 = ViewElevation.getElevation((View) second);
                // A higher elevation sorts first: 8f against 2f returns -1, and equal elevations
                // return 0.
                return elevation > elevation2 ? -1 : elevation < elevation2 ? 1 : 0;
            default:
                // Any unlisted kind requires the first argument to be Comparable and uses its
                // compareTo.
                return ((Comparable) first).compareTo(second);
        }
    }
}
