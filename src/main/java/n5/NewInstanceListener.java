package n5;

/** Takes the result of a call to Dart. */
public interface NewInstanceListener {
    void g(t5.ResultBox result);
}
