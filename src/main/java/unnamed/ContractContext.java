package unnamed;

/** The context a picker contract builds its intent in. */
public class ContractContext {
}
