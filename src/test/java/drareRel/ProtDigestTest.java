/*
 * Runs the protDigest component's functions end to end and compares each result's toString with an
 * expected text, so numbers in the expected strings appear as doubles such as 1.0. Before each
 * test, setUp makes a new instance and a new temporary folder holding a two-entry FASTA file and
 * two modification lists. The tests cover digestion printed by main, cleavage with enzyme,
 * missed-cleavage and length bounds, loading the CTF from a folder or the bundled resource,
 * disposal, option and modification builders and readers, FASTA reading, and digestion into
 * modified variants written to a file.
 */
package drareRel;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import static org.junit.Assert.*;

public class ProtDigestTest {
    /**
     * Sixteen residues whose K sits at 2, 10 and 16 and R at 14, followed by P at 15; the cleavage
     * tests below trace their expected peptides from these positions.
     */
    private static final String PROTEIN = "MKWVCPEMSKAMCRPK";
    private protDigest digest;
    private Path folder;
    private String fasta;

    @Before
    public void setUp() throws Exception {
        digest = new protDigest();
        folder = Files.createTempDirectory("drareRel");
        // The first entry's sequence is lower case and split over two lines, so the FASTA reader
        // has to join and upper-case it; fasta holds the file's path string, which writeString
        // returns.
        fasta = Files.writeString(folder.resolve("p.fasta"), ">sp|P1 first\nmkwvcpem\nSKAMCRPK\n>second\nAAAK\n").toString();
        // The blank middle line checks that empty lines in a modification file are skipped.
        Files.writeString(folder.resolve("fixed.txt"), "C i\n\nY p\n");
        Files.writeString(folder.resolve("var.txt"), "M o\nK a 2,16\n");
    }

    @Test
    public void mainPrintsThePeptides() {
        // System.out is swapped so main's output can be captured, and restored in finally so a
        // failing call does not leave later tests printing into this buffer.
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            protDigest.main(new String[]{PROTEIN, "trypsin", "1", "2", "30"});
        } finally {
            System.setOut(stdout);
        }
        // Trypsin cuts after K2 and K10 but not after R14, because P follows it, giving 1-2, 3-10
        // and 11-16; one missed cleavage adds the joins 1-10 and 3-16, while 1-16 would need two,
        // and every piece fits lengths 2 to 30.
        assertEquals("1\t2\tMK\n1\t10\tMKWVCPEMSK\n3\t10\tWVCPEMSK\n3\t16\tWVCPEMSKAMCRPK\n11\t16\tAMCRPK\n", printed.toString());
    }

    @Test
    public void drareRelCleavesByTheEnzymesMissedCleavagesAndBounds() throws MWException {
        // Cleaved after W and R, VCPEMSKAMCR is too long and PK too short
        Object[] lhs = new Object[1];
        // A lower-case protein still yields upper-case peptides, and a cell of two enzyme names
        // cuts at the sites of both.
        digest.drareRel(lhs, new Object[]{PROTEIN.toLowerCase(), new String[]{"Chymotrypsin", "ARGC"}, 0, 3, 10});
        assertEquals("{sequence=MKW, first=1.0, last=3.0}", lhs[0].toString());
        // The List overload is checked too; an enzyme name that is not supported fails with a
        // message that names it.
        MWException error = assertThrows(MWException.class, () -> digest.drareRel(Arrays.asList(new Object[1]), Arrays.asList(PROTEIN, "pepsin", 0, 1, 30)));
        assertTrue(error.getMessage().contains("pepsin"));
    }

    @Test
    public void theCtfComesFromAFolderOrElseTheBundledOne() throws Exception {
        // The new folder has no drareRel.ctf yet, so loading from it must fail.
        assertThrows(MWException.class, () -> new protDigest(folder.toString()));
        Files.copy(protDigest.class.getResourceAsStream("drareRel.ctf"), folder.resolve("drareRel.ctf"));
        // These options give only an extract location and no CTF source, and the test expects the
        // bundled resource to be used then.
        MWComponentOptions noSource = new MWComponentOptions(new Object[]{new MWCtfExtractLocation(folder + "/cache")});
        for (protDigest loaded : new protDigest[]{new protDigest(folder.toString()), new protDigest(noSource)}) {
            // Lys-C cuts after each K, giving MK, WVCPEMSK and AMCRPK; a maximum length of 2
            // leaves only MK.
            assertEquals("{sequence=MK, first=1.0, last=2.0}", loaded.drareRel(1, PROTEIN, "lysc", 0, 1, 2)[0].toString());
        }
    }

    @Test
    public void disposeAllInstancesDisposesEach() throws MWException {
        protDigest[] digests = {digest, new protDigest()};
        // The static call must reach every live instance, both the one from setUp and the one made
        // here.
        protDigest.disposeAllInstances();
        for (protDigest disposed : digests) {
            assertThrows(MWException.class, () -> disposed.drareRel(1, PROTEIN, "trypsin", 0, 1, 30));
        }
    }

    @Test
    public void optionsComeFromPairsOrAnOldStructAndNameNoUnknownOne() throws MWException {
        // Option names match without regard to case, and the fields not named keep the defaults
        // shown in the expected string.
        Object options = digest.digestoptionset(1, "Missed", 2, "MAXLEN", 20)[0];
        assertEquals("{missed=2.0, minlen=1.0, maxlen=20.0, minptm=0.0, maxptm=1.0, fixedptm=[], varptm=[], outputfile=}", options.toString());
        // Passing an existing options struct first changes only the pairs that follow it.
        assertTrue(digest.digestoptionset(1, options, "minlen", 3)[0].toString().startsWith("{missed=2.0, minlen=3.0, maxlen=20.0,"));
        assertTrue(assertThrows(MWException.class, () -> digest.varptmset(1, "colour", "K")).getMessage().contains("colour"));
    }

    @Test
    public void modificationListsAreAppendedAndRead() throws MWException {
        Object list = digest.fixedptmset(1, "residue", "C", "mod", "i")[0];
        // Passing the earlier list first appends the new entry after it rather than replacing it.
        assertEquals("[{residue=C, mod=i}, {residue=K, mod=a}]", digest.fixedptmset(1, list, "residue", "K", "mod", "a")[0].toString());
        // With two outputs the reader also returns the raw file text, and a folder and a file name
        // are accepted as separate arguments.
        assertEquals("[[{residue=C, mod=i}, {residue=Y, mod=p}], C i\n\nY p\n]", Arrays.toString(digest.fixedptmread(2, folder.toString(), "fixed.txt")));
        // A line with no positions reads as pos 0.0, and a comma list becomes an array of doubles.
        assertEquals("[[{residue=M, mod=o, pos=0.0}, {residue=K, mod=a, pos=[2.0, 16.0]}], M o\nK a 2,16\n]",
                Arrays.toString(digest.varptmread(2, folder.resolve("var.txt").toString())));
    }

    @Test
    public void peptidereadReadsFastaEntriesOnly() throws Exception {
        // Headers lose the leading > and keep the rest of the line.
        assertEquals("[{header=sp|P1 first, sequence=MKWVCPEMSKAMCRPK}, {header=second, sequence=AAAK}]", digest.peptideread(1, fasta)[0].toString());
        assertThrows(MWException.class, () -> digest.peptideread(1, folder.toString(), "fixed.txt"));
        assertThrows(MWException.class, () -> digest.peptideread(1, folder.toString(), "none.fasta"));
    }

    @Test
    public void digestSGPWritesEachPeptideWithItsModificationVariants() throws Exception {
        Object fixed = digest.fixedptmread(1, folder.toString(), "fixed.txt")[0];
        String out = folder.resolve("out.txt").toString();
        // minlen 3 removes MK, the Y fixed modification finds no Y in either protein, and M gets
        // the variable mod o.
        Object options = digest.digestoptionset(1, "minlen", 3, "fixedptm", fixed, "varptm", digest.varptmset(1, "residue", "M", "mod", "o")[0], "outputfile", out)[0];
        // Two outputs are asked for: the peptide list and the FASTA-style text that is also
        // written to outputfile.
        Object[] result = digest.digestSGP(2, fasta, "trypsin", options);
        assertEquals("[WVC<i>PEMSK, WVC<i>PEM<o>SK, AMC<i>RPK, AM<o>C<i>RPK, AAAK]", result[0].toString());
        assertEquals(">sp|P1 first\nWVC<i>PEMSK\nWVC<i>PEM<o>SK\nAMC<i>RPK\nAM<o>C<i>RPK\n>second\nAAAK\n", result[1]);
        assertEquals(result[1], Files.readString(Path.of(out)));
        // minptm 1 drops the unmodified forms; K a sits only at positions 2 and 16
        options = digest.digestoptionset(1, options, "minptm", 1, "maxptm", 2, "varptm", digest.varptmread(1, folder.toString(), "var.txt")[0])[0];
        // The struct returned by peptideread is accepted in place of a file path.
        assertEquals("[WVC<i>PEM<o>SK, AM<o>C<i>RPK, AMC<i>RPK<a>, AM<o>C<i>RPK<a>]",
                digest.digestSGP(1, digest.peptideread(1, fasta)[0], "trypsin", options)[0].toString());
    }
}
