package t5;

/** The unit value: "no value". */
public final class UnitValue {
    public static final UnitValue a = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
