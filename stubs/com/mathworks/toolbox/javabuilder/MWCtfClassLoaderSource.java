// Stand-in for the MATLAB Runtime's Java API that runs the component's MATLAB functions in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** The CTF as a resource beside the given class. */
public class MWCtfClassLoaderSource implements MWCtfSource {
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> cls) {
        fClass = cls;
    }

    public InputStream open(String componentName) throws IOException {
        InputStream in = fClass.getResourceAsStream(componentName + ".ctf");
        if (in == null) throw new FileNotFoundException(componentName + ".ctf");
        return in;
    }
}
