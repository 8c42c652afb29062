/*
 * Carries one action string to EventBus subscribers, which read it back through getAction; the
 * value never changes after construction.
 */
package com.bravoza.eventbus;

/** EventBus event; actions: ACTION_BLINK, ACTION_SUGGESTION_ONLY, ACTION_SUGGESTION_WITH_BUTTON. */
public class MessageEvent {
    private final String action;

    public MessageEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
