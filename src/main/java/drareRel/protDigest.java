/*
 * Lets Java code call eight compiled functions through one runtime instance, with each public
 * method handing its arguments and a fixed signature to fMCR.invoke. Every public constructor gets
 * its MWMCR from DrareRelMCRFactory, using default options, a directory path or caller options,
 * and the private constructor records the new object in a static set. dispose removes an instance
 * from that set, and disposeAllInstances disposes whatever is still registered. main runs the
 * drareRel function as a program with the command-line arguments.
 */
package drareRel;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class protDigest extends MWComponentInstance<protDigest> {
    /**
     * Instances not yet disposed; every read and write happens under the protDigest.class lock in
     * the private constructor, dispose and disposeAllInstances.
     */
    private static final Set<Disposable> sInstances = new HashSet<>();
    /**
     * Each signature names the compiled function that invoke runs, and every call form below for
     * that function passes the same signature object.
     */
    private static final MWFunctionSignature sDrareRelSignature = new MWFunctionSignature(1, false, "drareRel", 5, false);
    private static final MWFunctionSignature sDigestoptionsetSignature = new MWFunctionSignature(1, false, "digestoptionset", 1, true);
    private static final MWFunctionSignature sDigestSGPSignature = new MWFunctionSignature(2, true, "digestSGP", 1, true);
    private static final MWFunctionSignature sFixedptmreadSignature = new MWFunctionSignature(2, true, "fixedptmread", 1, true);
    private static final MWFunctionSignature sFixedptmsetSignature = new MWFunctionSignature(1, false, "fixedptmset", 1, true);
    private static final MWFunctionSignature sPeptidereadSignature = new MWFunctionSignature(1, false, "peptideread", 1, true);
    private static final MWFunctionSignature sVarptmreadSignature = new MWFunctionSignature(2, true, "varptmread", 1, true);
    private static final MWFunctionSignature sVarptmsetSignature = new MWFunctionSignature(1, false, "varptmset", 1, true);

    private protDigest(MWMCR mcr) throws MWException {
        super(mcr);
        // The object is registered only after super(mcr) returns, so a construction that throws
        // never enters sInstances.
        synchronized(protDigest.class) {
            sInstances.add(this);
        }
    }

    public protDigest() throws MWException {
        this(DrareRelMCRFactory.newInstance());
    }

    /**
     * The same path serves both as the extraction location and as the directory the archive is
     * read from, and because a CTF source is set, the factory does not fall back to the
     * class-bundled archive.
     */
    private static MWComponentOptions getPathToComponentOptions(String pathToComponent) {
        return new MWComponentOptions(new Object[]{new MWCtfExtractLocation(pathToComponent), new MWCtfDirectorySource(pathToComponent)});
    }

    public protDigest(String pathToComponent) throws MWException {
        this(DrareRelMCRFactory.newInstance(getPathToComponentOptions(pathToComponent)));
    }

    public protDigest(MWComponentOptions options) throws MWException {
        this(DrareRelMCRFactory.newInstance(options));
    }

    @Override
    public void dispose() {
        // The removal sits in finally, so an instance leaves sInstances even when super.dispose()
        // throws.
        try {
            super.dispose();
        } finally {
            synchronized(protDigest.class) {
                sInstances.remove(this);
            }
        }

    }

    public static void main(String[] args) {
        try {
            MWMCR mcr = DrareRelMCRFactory.newInstance();
            // The runtime is disposed only if runMain returns normally; on any Throwable the stack
            // trace is printed and main returns without disposing it.
            mcr.runMain(sDrareRelSignature, args);
            mcr.dispose();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void disposeAllInstances() {
        synchronized(protDigest.class) {
            // The loop runs under the class lock over a copy of the set, since each dispose()
            // removes its instance from sInstances.
            for (Disposable instance : sInstances.toArray(new Disposable[0])) {
                // The class lock is reentrant, so dispose() can take it again to remove itself; if
                // one dispose throws, the loop stops and the later instances stay registered.
                instance.dispose();
            }

            // When every dispose succeeds, each has already removed itself, so the set is empty
            // before this clear runs.
            sInstances.clear();
        }
    }

    /**
     * The caller supplies the output list, which invoke fills, and the input list, which is passed
     * through unchanged.
     */
    public void drareRel(List lhs, List rhs) throws MWException {
        this.fMCR.invoke(lhs, rhs, sDrareRelSignature);
    }

    /**
     * Arrays.asList returns a fixed-size view backed by the array, so outputs that invoke stores
     * in the list land in the caller's lhs array.
     */
    public void drareRel(Object[] lhs, Object[] rhs) throws MWException {
        this.fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sDrareRelSignature);
    }

    public Object[] drareRel(int nargout, Object... rhs) throws MWException {
        // Outputs start as nargout null slots for invoke to fill: nargout 2 gives a two-element
        // array, 0 an empty one, and a negative value throws NegativeArraySizeException before
        // invoke runs.
        Object[] lhs = new Object[nargout];
        // getRhsCompat adapts the varargs inputs to this signature before the call, unlike the
        // List and array forms, which pass inputs as given.
        this.fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sDrareRelSignature), sDrareRelSignature);
        return lhs;
    }

    /**
     * digestoptionset repeats the three call forms of drareRel with its own signature, as do
     * digestSGP, fixedptmread, fixedptmset, peptideread, varptmread and varptmset below.
     */
    public void digestoptionset(List lhs, List rhs) throws MWException {
        this.fMCR.invoke(lhs, rhs, sDigestoptionsetSignature);
    }

    public void digestoptionset(Object[] lhs, Object[] rhs) throws MWException {
        this.fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sDigestoptionsetSignature);
    }

    public Object[] digestoptionset(int nargout, Object... rhs) throws MWException {
        Object[] lhs = new Object[nargout];
        this.fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sDigestoptionsetSignature), sDigestoptionsetSignature);
        return lhs;
    }

    public void digestSGP(List lhs, List rhs) throws MWException {
        this.fMCR.invoke(lhs, rhs, sDigestSGPSignature);
    }

    public void digestSGP(Object[] lhs, Object[] rhs) throws MWException {
        this.fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sDigestSGPSignature);
    }

    /**
     * The returned array is the one invoke filled, so its length is always the nargout passed in.
     */
    public Object[] digestSGP(int nargout, Object... rhs) throws MWException {
        Object[] lhs = new Object[nargout];
        this.fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sDigestSGPSignature), sDigestSGPSignature);
        return lhs;
    }

    public void fixedptmread(List lhs, List rhs) throws MWException {
        this.fMCR.invoke(lhs, rhs, sFixedptmreadSignature);
    }

    public void fixedptmread(Object[] lhs, Object[] rhs) throws MWException {
        this.fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sFixedptmreadSignature);
    }

    public Object[] fixedptmread(int nargout, Object... rhs) throws MWException {
        Object[] lhs = new Object[nargout];
        this.fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sFixedptmreadSignature), sFixedptmreadSignature);
        return lhs;
    }

    public void fixedptmset(List lhs, List rhs) throws MWException {
        this.fMCR.invoke(lhs, rhs, sFixedptmsetSignature);
    }

    public void fixedptmset(Object[] lhs, Object[] rhs) throws MWException {
        this.fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sFixedptmsetSignature);
    }

    public Object[] fixedptmset(int nargout, Object... rhs) throws MWException {
        Object[] lhs = new Object[nargout];
        this.fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sFixedptmsetSignature), sFixedptmsetSignature);
        return lhs;
    }

    /**
     * Any MWException from the runtime reaches the caller unchanged, since none of these wrappers
     * catch it.
     */
    public void peptideread(List lhs, List rhs) throws MWException {
        this.fMCR.invoke(lhs, rhs, sPeptidereadSignature);
    }

    public void peptideread(Object[] lhs, Object[] rhs) throws MWException {
        this.fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sPeptidereadSignature);
    }

    public Object[] peptideread(int nargout, Object... rhs) throws MWException {
        Object[] lhs = new Object[nargout];
        this.fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sPeptidereadSignature), sPeptidereadSignature);
        return lhs;
    }

    public void varptmread(List lhs, List rhs) throws MWException {
        this.fMCR.invoke(lhs, rhs, sVarptmreadSignature);
    }

    public void varptmread(Object[] lhs, Object[] rhs) throws MWException {
        this.fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sVarptmreadSignature);
    }

    public Object[] varptmread(int nargout, Object... rhs) throws MWException {
        Object[] lhs = new Object[nargout];
        this.fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sVarptmreadSignature), sVarptmreadSignature);
        return lhs;
    }

    public void varptmset(List lhs, List rhs) throws MWException {
        this.fMCR.invoke(lhs, rhs, sVarptmsetSignature);
    }

    public void varptmset(Object[] lhs, Object[] rhs) throws MWException {
        this.fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sVarptmsetSignature);
    }

    /**
     * As in every nargout form, outputs beyond what the function produces stay null in the
     * returned array.
     */
    public Object[] varptmset(int nargout, Object... rhs) throws MWException {
        Object[] lhs = new Object[nargout];
        this.fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sVarptmsetSignature), sVarptmsetSignature);
        return lhs;
    }
}
