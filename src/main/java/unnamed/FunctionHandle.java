/*
 * Pairs a function's name with its int id, both fixed at construction.
 */
package unnamed;

/** A registered function. */
public final class FunctionHandle {

    public final String name;
    public final int id;

    public FunctionHandle(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
