// Stand-in for Expo camera's PictureOptions: only the option this library reads.
package expo.modules.camera;

public final class PictureOptions {

    private final boolean exif;

    public PictureOptions(boolean exif) {
        this.exif = exif;
    }

    public boolean getExif() {
        return exif;
    }
}
