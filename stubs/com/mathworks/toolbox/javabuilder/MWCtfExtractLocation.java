// Stand-in for the MATLAB Runtime's Java API that runs the component's MATLAB functions in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** The folder a CTF is extracted into. */
public class MWCtfExtractLocation extends File {
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(System.getProperty("java.io.tmpdir") + "/mcrCache");

    public MWCtfExtractLocation(String folder) {
        super(folder);
    }
}
