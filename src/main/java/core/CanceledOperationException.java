package core;

/** An operation superseded by a newer one. */
public class CanceledOperationException extends Exception {
}
