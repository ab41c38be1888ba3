package unnamed;

/** Where captured photos are saved. */
public class FileStore {
}
