package unnamed;

/** What an action menu hands its item clicks to. */
public interface MenuItemClickHandler {
}
