package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import tuples.ChannelMessage;

public final class MapFactory {
    private MapFactory() {
    }

    /**
     * A map of the given entries in the given order; a later entry replaces an earlier one of the
     * same key.
     */
    public static Map of(ChannelMessage... messages) {
        Map map = new LinkedHashMap(messages.length);
        for (ChannelMessage message : messages) {
            map.put(message.key, message.value);
        }
        return map;
    }
}
