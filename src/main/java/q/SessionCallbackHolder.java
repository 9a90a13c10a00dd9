package q;

/** Holds the session state callbacks a. */
public class SessionCallbackHolder {
    public n6.AtomicRef a;
}
