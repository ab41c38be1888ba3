// Stand-in for Expo's image picker MediaTypes: only what this library calls.
package expo.modules.imagepicker;

public enum MediaTypes {
    IMAGES,
    VIDEOS,
    ALL
}
