package unnamed;

/** Something a scope finds by name. */
public interface Classifier {
}
