// Stand-in for share_plus's SharePlusPendingIntent: a is the last share-sheet result.
package dev.fluttercommunity.plus.share;

public class SharePlusPendingIntent {
    public static String a = "";
}
