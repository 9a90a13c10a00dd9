package i5;

/** Handles the messages of a channel; answers each through its reply. */
public interface MessageHandler {
    void onMessage(Object message, MessageReply reply);
}
