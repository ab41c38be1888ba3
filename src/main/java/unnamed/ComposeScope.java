package unnamed;

/** The scope that Compose function holders run in. */
public class ComposeScope {
}
