/*
 * A Parcelable record of an int code and a data string, written to the parcel in that order.
 */
package telemetry;

import android.os.Parcel;
import android.os.Parcelable;

public class TelemetryRecord implements Parcelable {
    public int code;
    public String data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Readers must take the int before the string.
        parcel.writeInt(code);
        parcel.writeString(data);
    }
}
