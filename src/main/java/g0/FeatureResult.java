package g0;

/** A type that a feature control takes. */
public interface FeatureResult {
}
