/*
 * Holds one mutable flag, keepRegistered, which starts false until set.
 */
package cameraprovider;

public class RegisteredListener {
    public boolean keepRegistered;
}
