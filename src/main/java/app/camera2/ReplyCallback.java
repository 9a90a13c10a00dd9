package app.camera2;

/** The reply to one host-API call: [value] on success, [code, message, details] on error. */
public interface ReplyCallback {
    void reply(Object message);
}
