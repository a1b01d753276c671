package core;

import app.core.ChannelHolder;

/** Shows a message on screen, as ChannelHolder.showNotice does. */
public final class MessageHelper {
    private MessageHelper() {
    }

    public static void show(int level, String message) {
        ChannelHolder.showNotice(level, message);
    }
}
