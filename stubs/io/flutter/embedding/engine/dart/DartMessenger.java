// Stands in for Flutter's engine and its Dart side: keeps each channel's handler, delivers a method
// call from outside to it as Dart would, and hands each message sent towards Dart to `dart`.
package io.flutter.embedding.engine.dart;

import java.util.HashMap;
import java.util.Map;

public final class DartMessenger {
    public final Map<String, i5.MethodCallHandler> handlers = new HashMap<>();
    /** Answers the messages sent towards Dart; set by the run. While unset, Dart is unreachable. */
    public i5.MessageHandler dart;

    /** Delivers a call on channel; a channel without a handler is answered "not implemented". */
    public void call(String channel, String method, Object arguments, h5.MethodCallResult result) {
        i5.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new a1.MethodCall(method, arguments), result);
        }
    }

    /** Sends message towards Dart; reply gets Dart's answer, or null when Dart is unreachable. */
    public void p(Object message, i5.MessageReply reply) {
        if (dart == null) {
            reply.reply(null);
        } else {
            dart.onMessage(message, reply);
        }
    }
}
