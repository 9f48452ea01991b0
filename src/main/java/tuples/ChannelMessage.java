package tuples;

/**
 * One key and its value of a map sent over the channel.
 */
public final class ChannelMessage {
    public final String key;
    public final Object value;

    public ChannelMessage(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
