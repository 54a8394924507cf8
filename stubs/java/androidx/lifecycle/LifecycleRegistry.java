// Stand-in for AndroidX lifecycle-runtime's LifecycleRegistry (an AAR not served here): keeps the
// state and tells each observer the events that lead it there.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
  private final LifecycleOwner owner;
  private final Map<LifecycleObserver, State> observers = new LinkedHashMap<>();
  private State state = State.INITIALIZED;

  public LifecycleRegistry(LifecycleOwner owner) {
    this.owner = owner;
  }

  @Override
  public State getCurrentState() {
    return state;
  }

  public void setCurrentState(State next) {
    while (state != next) {
      Event event = state.compareTo(next) < 0 ? Event.upFrom(state) : Event.downFrom(state);
      handleLifecycleEvent(event);
    }
  }

  public void handleLifecycleEvent(Event event) {
    state = event.getTargetState();
    for (LifecycleObserver observer : new ArrayList<>(observers.keySet())) {
      if (observers.containsKey(observer)) {
        dispatch(observer, event);
        observers.put(observer, state);
      }
    }
  }

  @Override
  public void addObserver(LifecycleObserver observer) {
    observers.put(observer, State.INITIALIZED);
    State reached = State.INITIALIZED;
    while (reached.compareTo(state) < 0 && observers.containsKey(observer)) {
      Event event = Event.upFrom(reached);
      dispatch(observer, event);
      reached = event.getTargetState();
    }
  }

  @Override
  public void removeObserver(LifecycleObserver observer) {
    observers.remove(observer);
  }

  private void dispatch(LifecycleObserver observer, Event event) {
    if (observer instanceof LifecycleEventObserver) {
      ((LifecycleEventObserver) observer).onStateChanged(owner, event);
    } else if (observer instanceof DefaultLifecycleObserver) {
      DefaultLifecycleObserver o = (DefaultLifecycleObserver) observer;
      switch (event) {
        case ON_CREATE: o.onCreate(owner); break;
        case ON_START: o.onStart(owner); break;
        case ON_RESUME: o.onResume(owner); break;
        case ON_PAUSE: o.onPause(owner); break;
        case ON_STOP: o.onStop(owner); break;
        case ON_DESTROY: o.onDestroy(owner); break;
        default: break;
      }
    }
  }
}
