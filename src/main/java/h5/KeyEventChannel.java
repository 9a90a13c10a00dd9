package h5;

import io.flutter.embedding.engine.dart.DartMessenger;

/** The key-event channel: a sends its messages towards Dart. */
public class KeyEventChannel {
    public final DartMessenger a;

    public KeyEventChannel(DartMessenger a) {
        this.a = a;
    }
}
