/*
 * One shared instance keeps an EnumMap from each event type to its listeners; register and
 * unregister edit that map under the instance lock, and sendType calls a snapshot of one type's
 * list.
 */
package com.dorrivik.fyb.biz;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide events: a listener registers for an event type and gets onEvent each time any screen
 * sends that type, on the sender's thread, until it unregisters.
 */
public class EventCenter {

    public enum EventType {
        EVT_LOGOUT, EVT_PaySuccess, EVT_DOORDER, EVT_CHANGEORDERTYPE, EVT_RZSUCCESS, EVT_EDITINFO
    }

    public static class HcbEvent {
        public EventType type;

        public HcbEvent(EventType type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(HcbEvent event);
    }

    private static final EventCenter INSTANCE = new EventCenter();
    /**
     * Holds listeners strongly, so each registEvent needs a matching unregistEvent, or the
     * listener stays reachable.
     */
    private final Map<EventType, List<EventListener>> listeners = new EnumMap<>(EventType.class);

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void registEvent(EventListener listener, EventType type) {
        List<EventListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        // A second registration of the same listener for the same type is ignored; registering it
        // for another type adds it to that type's list as well.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void unregistEvent(EventListener listener, EventType type) {
        List<EventListener> list = listeners.get(type);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void sendType(EventType type) {
        List<EventListener> copy;
        synchronized (this) {
            List<EventListener> list = listeners.get(type);
            // The copy lets a listener unregister or register from inside onEvent without a
            // ConcurrentModificationException, and the listeners are called outside the lock.
            copy = list == null ? new ArrayList<EventListener>() : new ArrayList<>(list);
        }
        HcbEvent event = new HcbEvent(type);
        for (EventListener listener : copy) {
            listener.onEvent(event);
        }
    }
}
