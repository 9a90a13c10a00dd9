package i5;

/** Handles the method calls of a channel; answers each through its result. */
public interface m_2 {
    void F(a1.e_2 call, h5.k_2 result);
}
