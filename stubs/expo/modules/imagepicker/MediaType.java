// Stand-in for Expo's image picker MediaType: only what this library calls.
package expo.modules.imagepicker;

public enum MediaType {
    IMAGE,
    VIDEO
}
