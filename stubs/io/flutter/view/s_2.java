// Stand-in for Flutter's io.flutter.view.s_2, a marker interface with no members.
package io.flutter.view;

public interface s_2 {
}
