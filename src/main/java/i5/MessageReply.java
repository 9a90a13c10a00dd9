package i5;

/** Takes the answer to a message; null when the other side could not be reached. */
public interface MessageReply {
    void reply(Object reply);
}
