// Stand-in for Play Services' Status (only passed on).
package com.google.android.gms.common.api;

public class Status {
}
