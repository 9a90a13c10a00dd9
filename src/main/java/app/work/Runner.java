package app.work;

/** Runs its work on demand. */
public class Runner {
    public Runnable work;

    public void execute() {
        work.run();
    }
}
