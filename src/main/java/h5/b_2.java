package h5;

import io.flutter.embedding.engine.dart.DartMessenger;

/** The key-event channel: a sends its messages towards Dart. */
public class b_2 {
    public final DartMessenger a;

    public b_2(DartMessenger a) {
        this.a = a;
    }
}
