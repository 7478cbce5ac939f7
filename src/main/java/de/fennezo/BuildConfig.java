package de.fennezo;

/**
 * The build constants that the Android Gradle plugin would generate; the Maven build has none.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "de.fennezo.kinderserienquiz";
}
