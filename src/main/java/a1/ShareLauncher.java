package a1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

/** Shares through context c; processorNode holds the dual processor node. */
public class ShareLauncher {
    public Object processorNode;
    public Context c;

    /** Opens the share sheet for the map's "text" and "subject". */
    public void j(Map<?, ?> arguments) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, (String) arguments.get("text"))
                .putExtra(Intent.EXTRA_SUBJECT, (String) arguments.get("subject"));
        Intent chooser = Intent.createChooser(send, null);
        if (!(c instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(chooser);
    }
}
