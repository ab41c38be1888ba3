// Stand-in for Expo's image manipulator FlipType: only what this library calls.
package expo.modules.imagemanipulator;

public enum FlipType {
    VERTICAL,
    HORIZONTAL
}
