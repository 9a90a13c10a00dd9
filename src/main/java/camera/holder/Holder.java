/*
 * A mutable holder for one object of any type, null at first.
 */
package camera.holder;

public class Holder {
    public Object value;
}
