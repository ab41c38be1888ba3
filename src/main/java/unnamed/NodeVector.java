package unnamed;

/** A growable vector of tree nodes: the first size slots of content are in use. */
public final class NodeVector {

    public int size;
    public TreeNode[] content;

    public NodeVector(int size, TreeNode[] content) {
        this.size = size;
        this.content = content;
    }
}
