package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the argument types of each registered function by its name. */
public final class FunctionRegistry {

    public final Map<String, TypedArgument[]> functions = new LinkedHashMap<>();

    public void register(String name, TypedArgument[] arguments) {
        functions.put(name, arguments);
    }
}
