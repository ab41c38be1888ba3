package unnamed;

/** Maps a key to an int. */
public interface KeyMapper {

    int mapKey(Object key);
}
