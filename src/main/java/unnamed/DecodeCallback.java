package unnamed;

/** Gets told when a photo is decoded. */
public class DecodeCallback {
}
