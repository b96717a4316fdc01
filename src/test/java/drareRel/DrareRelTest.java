package drareRel;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import static org.junit.Assert.*;

public class DrareRelTest {
    private static final String PROTEIN = "MKWVCPEMSKAMCRPK";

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
        protDigest digest = new protDigest();
        assertEquals("[{sequence=MKWVCPEMSK, first=1.0, last=10.0}, {sequence=WVCPEMSK, first=3.0, last=10.0}, {sequence=AMCRPK, first=11.0, last=16.0}]",
                digest.drareRel(1, PROTEIN, "trypsin", 1, 3, 10)[0].toString());
        Object[] lhs = new Object[1];
        digest.drareRel(lhs, new Object[]{PROTEIN.toLowerCase(), new String[]{"Chymotrypsin", "ARGC"}, 0, 1, 30});
        assertEquals("[{sequence=MKW, first=1.0, last=3.0}, {sequence=VCPEMSKAMCR, first=4.0, last=14.0}, {sequence=PK, first=15.0, last=16.0}]", lhs[0].toString());
        MWException error = assertThrows(MWException.class, () -> digest.drareRel(Arrays.asList(new Object[1]), Arrays.asList(PROTEIN, "pepsin", 0, 1, 30)));
        assertTrue(error.getMessage(), error.getMessage().contains("pepsin"));
    }

    @Test
    public void theCtfComesFromAFolderOrElseTheBundledOne() throws Exception {
        Path folder = Files.createTempDirectory("ctf");
        assertThrows(MWException.class, () -> new protDigest(folder.toString()));
        Files.copy(protDigest.class.getResourceAsStream("drareRel.ctf"), folder.resolve("drareRel.ctf"));
        assertEquals("{sequence=MK, first=1.0, last=2.0}", new protDigest(folder.toString()).drareRel(1, PROTEIN, "lysc", 0, 1, 2)[0].toString());
        MWComponentOptions noSource = new MWComponentOptions(new Object[]{new MWCtfExtractLocation(folder.resolve("cache").toString())});
        assertEquals("{sequence=MK, first=1.0, last=2.0}", new protDigest(noSource).drareRel(1, PROTEIN, "lysc", 0, 1, 2)[0].toString());
    }

    @Test
    public void disposeAllInstancesDisposesEach() throws MWException {
        protDigest[] digests = {new protDigest(), new protDigest()};
        protDigest.disposeAllInstances();
        for (protDigest digest : digests) {
            assertThrows(MWException.class, () -> digest.drareRel(1, PROTEIN, "trypsin", 0, 1, 30));
        }
    }
}
