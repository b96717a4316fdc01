// Stand-in for the MATLAB Runtime's Java API that runs the component's MATLAB functions in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.google.gson.Gson;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** A component's functions, unzipped from its CTF; each call runs octave-cli in the working folder. */
public class MWMCR {
    private static final Gson sGson = new Gson();
    private String fFolder;

    private MWMCR(File folder) {
        fFolder = folder.getAbsolutePath();
    }

    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String name, String id, int[] version) throws MWException {
        File folder = new File(options.getExtractLocation(), id);
        folder.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(name))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                Files.copy(zip, new File(folder, entry.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new MWException("Cannot read the CTF of " + name + ": " + e);
        }
        return new MWMCR(folder);
    }

    public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
        return Arrays.asList(rhs);
    }

    private static String quote(String text) {
        return "'" + text.replace("'", "''") + "'";
    }

    /** Calls the function with rhs and lhs.size() outputs, each passed as JSON. */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        if (fFolder == null) throw new MWException("The MATLAB Runtime instance was disposed");
        try {
            File script = File.createTempFile("mcr", ".m"), out = File.createTempFile("mcr", ".json");
            StringBuilder args = new StringBuilder();
            for (Object arg : rhs) args.append("jsondecode(").append(quote(sGson.toJson(arg))).append("), ");
            int n = lhs.size();
            Files.writeString(script.toPath(), "addpath(" + quote(fFolder) + "); f = fopen(" + quote(out.getPath()) + ", 'w');\n"
                + "try\n args = {" + args + "}; out = {};\n " + (n > 0 ? "[out{1:" + n + "}] = " : "") + signature.fName + "(args{:});\n"
                + " for v = out, fputs(f, [jsonencode(v{1}) \"\\n\"]); end\n"
                + "catch e\n fputs(f, e.message); fclose(f); exit(1);\nend\nfclose(f);\n");
            // Octave's errors come back through the out file
            Process process = new ProcessBuilder("octave-cli", "-q", "-f", script.getPath()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            process.getInputStream().transferTo(System.out);
            boolean failed = process.waitFor() != 0;
            List<String> lines = Files.readAllLines(out.toPath());
            script.delete();
            out.delete();
            if (failed) throw new MWException(String.join("\n", lines));
            // Results come back from Gson as plain Java objects (doubles, maps and lists, as the
            // tests' expected strings show), not as the MWArray types the MATLAB Runtime returns.
            for (int i = 0; i < n; i++) lhs.set(i, sGson.fromJson(lines.get(i), Object.class));
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
    }

    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        invoke(List.of(), Arrays.asList(args), signature);
    }

    public void dispose() {
        fFolder = null;
    }
}
