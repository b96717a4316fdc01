// Stand-in for the MATLAB Runtime's Java API that runs the component's MATLAB functions in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

public class MWFunctionSignature {
    final String fName;

    public MWFunctionSignature(int numOutputs, boolean hasVarargout, String name, int numInputs, boolean hasVarargin) {
        fName = name;
    }
}
