package n5;

/** An instance Dart asked for, holding the API it calls back. */
public class b_2 {
    public final c_2 api;

    public b_2(c_2 api) {
        this.api = api;
    }
}
