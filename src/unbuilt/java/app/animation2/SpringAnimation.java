/*
 * Holds the state of one spring-driven animation of a target object: its property, value,
 * velocity, listener lists, and a minimum visible change. The constructor chooses that minimum
 * according to which static property the shared property is. setPropertyValue scales a value into
 * the target and makes the target redraw. start checks its preconditions before recording a
 * repeated start request.
 */
package app.animation2;

import Li1u4e2811.Lu4e281u4e281u4e28I_2;
import Li1u4e2811.u4e28il_2;

import android.os.Looper;
import android.util.AndroidRuntimeException;

import java.util.ArrayList;

public final class SpringAnimation {

	public static final SpringProperty TRANSLATION_X = new SpringProperty();
	public static final SpringProperty TRANSLATION_Y = new SpringProperty();
	public static final SpringProperty ROTATION = new SpringProperty();
	public static final SpringProperty ALPHA = new SpringProperty();
	public static final SpringProperty SCALE_X = new SpringProperty();
	public static final SpringProperty SCALE_Y = new SpringProperty();

    public final float minVisibleChange;
	public float minValue;

	public final ArrayList endListeners;
	public final ArrayList updateListeners;

    public SpringForce spring;
	public final u4e28il_2 target;

	public float value = 0.0f;
	public float velocity = Float.MAX_VALUE;

	public boolean running = false;
	public boolean startRequested = false;
	public long lastFrameTime = 0;

	public final Lu4e281u4e281u4e28I_2 property;
	public boolean delayedStart;

	public SpringAnimation(u4e28il_2 object) {
		endListeners = new ArrayList<>();
		updateListeners = new ArrayList<>();
		property = u4e28il_2.丨iI丨丨LLl;
		target = object;

        float minVisibleChange;
        // 0.1 applies to rotation, alpha and scale X, and 0.00390625 (1/256) to scale Y and both
        // translations; any other property gets 1.0.
        if (property == ROTATION || property == ALPHA || property == SCALE_X) {
            minVisibleChange = 0.1f;
        } else if (property == SCALE_Y) {
            minVisibleChange = 0.00390625f;
        } else if (property == TRANSLATION_X || property == TRANSLATION_Y) {
            minVisibleChange = 0.00390625f;
        } else {
            minVisibleChange = 1.0f;
        }

		this.minVisibleChange = minVisibleChange;
		this.spring = null;
		this.minValue = Float.MAX_VALUE;
		this.delayedStart = false;

	}

	public final void setPropertyValue(float value) {
		// The value is divided by 10000, so 5000 becomes 0.5, and invalidateSelf is called after
		// the write.
		target.l1IIi1丨.ILil = value / 10000.0f;
		target.invalidateSelf();

		for (int index = 0; index < updateListeners.size(); index++) {
			if (updateListeners.get(index) != null) {
				// No update listener type is kept, so any non-null entry fails the cast
				throw new ClassCastException();
			}
		}

        // Walking backwards keeps indices valid while removing. Because the loop above throws on
        // any non-null entry, every entry reaching this pass is null and gets removed.
        for (int i = updateListeners.size() - 1; i >= 0; --i) {
			if (updateListeners.get(i) == null) {
				updateListeners.remove(i);
			}
		}
	}

	public final void start() {
		// The negated comparison rejects a NaN ratio as well as zero and negative ones.
		if (!(spring.dampingRatio > 0.0)) {
			throw new UnsupportedOperationException("Spring animations can only come to an end when there is damping");
		}

        if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new AndroidRuntimeException("Animations may only be started on the main thread");
		}

		// A call with no earlier request changes no flags; delayedStart is marked only when
		// startRequested is already set.
		if (startRequested) {
			delayedStart = true;
		}
	}
}
