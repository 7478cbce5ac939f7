package unnamed;

/**
 * One step of a straight-line circuit over a shared state.
 */
interface CircuitStep {
    void transform(byte[] in, byte[] out);
}
