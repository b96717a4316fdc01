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
    private static final String PROTEIN = "MKWVCPEMSKAMCRPK";
    private protDigest digest;
    private Path folder;
    private String fasta;

    @Before
    public void setUp() throws Exception {
        digest = new protDigest();
        folder = Files.createTempDirectory("drareRel");
        fasta = Files.writeString(folder.resolve("p.fasta"), ">sp|P1 first\nmkwvcpem\nSKAMCRPK\n>second\nAAAK\n").toString();
        Files.writeString(folder.resolve("fixed.txt"), "C i\n\nY p\n");
        Files.writeString(folder.resolve("var.txt"), "M o\nK a 2,16\n");
    }

    @Test
    public void mainPrintsThePeptides() {
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            protDigest.main(new String[]{PROTEIN, "trypsin", "1", "2", "30"});
        } finally {
            System.setOut(stdout);
        }
        assertEquals("1\t2\tMK\n1\t10\tMKWVCPEMSK\n3\t10\tWVCPEMSK\n3\t16\tWVCPEMSKAMCRPK\n11\t16\tAMCRPK\n", printed.toString());
    }

    @Test
    public void drareRelCleavesByTheEnzymesMissedCleavagesAndBounds() throws MWException {
        // Cleaved after W and R, VCPEMSKAMCR is too long and PK too short
        Object[] lhs = new Object[1];
        digest.drareRel(lhs, new Object[]{PROTEIN.toLowerCase(), new String[]{"Chymotrypsin", "ARGC"}, 0, 3, 10});
        assertEquals("{sequence=MKW, first=1.0, last=3.0}", lhs[0].toString());
        MWException error = assertThrows(MWException.class, () -> digest.drareRel(Arrays.asList(new Object[1]), Arrays.asList(PROTEIN, "pepsin", 0, 1, 30)));
        assertTrue(error.getMessage().contains("pepsin"));
    }

    @Test
    public void theCtfComesFromAFolderOrElseTheBundledOne() throws Exception {
        assertThrows(MWException.class, () -> new protDigest(folder.toString()));
        Files.copy(protDigest.class.getResourceAsStream("drareRel.ctf"), folder.resolve("drareRel.ctf"));
        MWComponentOptions noSource = new MWComponentOptions(new Object[]{new MWCtfExtractLocation(folder + "/cache")});
        for (protDigest loaded : new protDigest[]{new protDigest(folder.toString()), new protDigest(noSource)}) {
            assertEquals("{sequence=MK, first=1.0, last=2.0}", loaded.drareRel(1, PROTEIN, "lysc", 0, 1, 2)[0].toString());
        }
    }

    @Test
    public void disposeAllInstancesDisposesEach() throws MWException {
        protDigest[] digests = {digest, new protDigest()};
        protDigest.disposeAllInstances();
        for (protDigest disposed : digests) {
            assertThrows(MWException.class, () -> disposed.drareRel(1, PROTEIN, "trypsin", 0, 1, 30));
        }
    }
}
