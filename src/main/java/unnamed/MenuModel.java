package unnamed;

/** A menu that an action menu forwards. */
public class MenuModel {
}
