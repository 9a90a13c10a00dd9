/*
 * Nine constants whose ordinal order is the declaration order, from CONFIGURING first to ERROR
 * last.
 */
package x0;

/** The recorder's states. */
public enum RecorderState {
    CONFIGURING, PENDING_RECORDING, PENDING_PAUSED, IDLING, RECORDING, PAUSED, STOPPING, RESETTING, ERROR
}
