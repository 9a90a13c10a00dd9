package core;

public final class InitStates {
    /** The 0-based ordinal of an init state code 1..5. */
    public static int ordinal(int state) {
        return state - 1;
    }
}
