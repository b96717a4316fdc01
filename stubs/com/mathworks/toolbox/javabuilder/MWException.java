// Stand-in for the MATLAB Runtime's Java API that runs the component's MATLAB functions in GNU Octave.
package com.mathworks.toolbox.javabuilder;

public class MWException extends Exception {
    public MWException(String message) {
        super(message);
    }
}
