/*
 * Both entry points take an event id, one also a raw parameter map, and return without effect.
 */
package evrovia.app.utils;

import java.util.HashMap;

/**
 * 事件上报入口，当前不做任何处理
 */

public class EventReporter {
    public static void reportEvent(String eventId) {
    }

    public static void reportEventWithParams(String eventId, HashMap params) {
    }
}
