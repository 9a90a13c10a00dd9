package camera.impl;

/** Work a Controller runs one at a time; it calls done once it has finished. */
public interface PendingItem {
    void start(CompletionCallback done);
}
