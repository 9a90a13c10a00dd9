package registry;

import cameraprovider.RegisteredListener;

import java.util.ArrayList;
import java.util.List;

/** listeners is also the lock that guards it. */
public class ListenerRegistry {
    public final List<RegisteredListener> listeners = new ArrayList<>();
}
