package unnamed;

/** A node held in a NodeVector. */
public class TreeNode {
}
