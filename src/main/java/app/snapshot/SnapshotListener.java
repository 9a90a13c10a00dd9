package app.snapshot;

/** Told when a snapshot cannot be taken. */
public interface SnapshotListener {
    void onFailure(Exception e);
}
