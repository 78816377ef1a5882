package support.decisiontree;

final class Assertions {
    private Assertions() {
        // Utility classes should not have a public or default constructor.
    }

    /**
     * Throws IllegalArgumentException with the parameter name, so a null check takes one line.
     */
    public static void notNull(Object target, String name) {
        if (target == null) {
            throw new IllegalArgumentException("Parameter '" + name + "' must not be null!");
        }
    }
}
