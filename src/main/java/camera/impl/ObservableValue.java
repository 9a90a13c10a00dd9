package camera.impl;

/** An observable value: its current value or error, once one has been set. */
public class ObservableValue {
    public boolean set;
    public Object value;
    public Throwable error;
}
