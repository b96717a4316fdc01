/*
 * Creates the runtime instance (MWMCR) behind the drareRel component, handing the runtime the
 * component name, id and options that say where the compiled CTF archive comes from and where it
 * is extracted. Callers either pass their own options or use the defaults, which extract to the
 * cache and read the archive through this class's class loader.
 */
package drareRel;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class DrareRelMCRFactory {
    private static final String sComponentId = "cleaveProt_5C8252FEE0186D8B7062CAEFE7FAF779";
    private static final String sComponentName = "drareRel";
    private static final MWComponentOptions sDefaultComponentOptions = new MWComponentOptions(new Object[]{MWCtfExtractLocation.EXTRACT_TO_CACHE, new MWCtfClassLoaderSource(DrareRelMCRFactory.class)});

    private DrareRelMCRFactory() {
    }

    public static MWMCR newInstance(MWComponentOptions options) throws MWException {
        // Fall back to the CTF bundled with this class when none is given
        if (null == options.getCtfSource()) {
            // Sets the source on a new options object built from the caller's, rather than calling
            // setCtfSource on the caller's own object.
            options = new MWComponentOptions(options);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }

        return MWMCR.newInstance(options, DrareRelMCRFactory.class, sComponentName, sComponentId, new int[]{8, 4, 0});
    }

    public static MWMCR newInstance() throws MWException {
        return newInstance(sDefaultComponentOptions);
    }
}
