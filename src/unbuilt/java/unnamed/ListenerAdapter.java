/*
 * Wraps an owner object and an integer index so one instance can act as a long-click handler, a
 * listener consumer or a scheduled task. Each entry point casts the owner to the type it needs,
 * and only invoke reads mode.
 */
package unnamed;

import listeners.Consumer2;

import callbacks.Callback;

import android.view.View;

import androidx.media3.common.I11L_2;
import androidx.media3.common.Iu4e28Ii_2;
import androidx.media3.common.u4e28u4e28LLlI1_2;
import androidx.media3.exoplayer.ILLu4e28Ii_2;

import app.handler.ActionFunction;

import com.google.android.material.sidesheet.SideSheetBehavior;

import scheduling.Scheduler;

import tasks.Task;

public final class ListenerAdapter implements
        Task,
        Consumer2,
        Callback {
    /**
     * In invoke, 1 selects the index-only notification, and any other value passes both owner and
     * index.
     */
    public final int mode;
    /**
     * Its required type depends on the caller: SideSheetBehavior for onLongClick, ILLu4e28Ii_2 in
     * mode 1 and I11L_2 otherwise for invoke, and ActionFunction for run.
     */
    public final Object owner;
    public final int index;
    public ListenerAdapter(int index, int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
        this.index = index;
    }
    @Override
    public final boolean onLongClick(View view) {
        ((SideSheetBehavior) owner).I11L(index);
        return true;
    }
    @Override
    public final void invoke(Object listener) {
        int value;
        switch(mode) {
            case 0:
                value = index;
                ((u4e28u4e28LLlI1_2) listener).lI丨lii((I11L_2) this.owner, value);
                return;
            case 1:
                value = index;
                // The owner is cast and its field read before the listener is notified
                Iu4e28Ii_2 current = ((ILLu4e28Ii_2) owner).IL1Iii;
                ((u4e28u4e28LLlI1_2) listener).I1I(value);
                return;
            default:
                value = index;
                ((u4e28u4e28LLlI1_2) listener).lI丨lii((I11L_2) this.owner, value);
        }
    }
    /**
     * Ignores mode and the scheduler, forwarding only the index.
     */
    @Override
    public final void run(Scheduler scheduler) {
        ((ActionFunction) owner).invoke(index);
    }
}
