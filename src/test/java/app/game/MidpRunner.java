package app.game;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, whose sandbox also loads javax.microedition (which Robolectric otherwise
 * leaves to the system class loader, where Main's base class cannot see Android's classes).
 */
public class MidpRunner extends RobolectricTestRunner {

    public MidpRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new MidpConfiguration(new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)));
    }

    static class MidpConfiguration extends InstrumentationConfiguration {

        MidpConfiguration(Builder b) {
            super(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages, b.instrumentedClasses,
                    b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
                    b.packagesToNotInstrument, b.classesToNotInstrumentRegex);
        }

        @Override
        public boolean shouldAcquire(String name) {
            return name.startsWith("javax.microedition.") && !name.startsWith("javax.microedition.khronos.")
                    || super.shouldAcquire(name);
        }

        // A sandbox of its own, not shared with the stock runner's.
        @Override
        public boolean equals(Object o) {
            return o instanceof MidpConfiguration && super.equals(o);
        }

        @Override
        public int hashCode() {
            return super.hashCode() + 1;
        }
    }
}
