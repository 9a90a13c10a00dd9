package app.dispatch;

import app.tasks.PendingTask;

import java.util.ArrayList;

/** Tasks run in order; a task sets current while its work is still in progress. */
public class TaskQueue {
    public final ArrayList<PendingTask> tasks = new ArrayList<>();
    public Object current;
}
