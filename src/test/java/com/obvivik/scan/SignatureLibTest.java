/*
 * Exercises SignatureLib against files written into the app's cache directory, with a fresh
 * library built in setUp for every test. It checks four behaviours. EICAR matching succeeds only
 * when a file is exactly the test string. A stored signature is found anywhere in a larger file
 * once the scanner is initialised, but not while an update is flagged. A quarantine copy is turned
 * back into the original by a second call. A dex signature is taken from the file header.
 */
package com.obvivik.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The native stand-in as SignatureLib drives it: EICAR recognition, stored signatures, quarantine
 * copies and dex signatures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignatureLibTest {
    /**
     * The EICAR test string. The doubled backslash is Java escaping, and the files are written in
     * ASCII, so each character becomes one byte.
     */
    private static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

    private SignatureLib lib;
    private File dir;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        lib = new SignatureLib(app);
        dir = app.getCacheDir();
    }

    /**
     * Creates or overwrites the named file in the cache directory and returns it, so callers can
     * pass its path.
     */
    private File write(String name, byte[] content) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    @Test
    public void eicarTestFileIsRecognisedOnlyAsTheWholeFile() throws IOException {
        StringBuilder name = new StringBuilder();
        // The string followed by a line break still counts as the whole file, while text added
        // after or before it does not, as the next two checks show.
        assertTrue(lib.CheckForEicarVirus(write("a.com", ascii(EICAR + "\r\n")).getPath(), name, "a.com", "test"));
        assertEquals("EICAR-Test-File", name.toString());

        assertFalse(lib.CheckForEicarVirus(write("b.com", ascii(EICAR + "more text")).getPath(), new StringBuilder(), "b.com", "test"));
        assertFalse(lib.CheckForEicarVirus(write("c.com", ascii("x" + EICAR)).getPath(), new StringBuilder(), "c.com", "test"));
        // A path with no file gives false rather than an exception.
        assertFalse(lib.CheckForEicarVirus(new File(dir, "missing").getPath(), new StringBuilder(), "missing", "test"));
    }

    @Test
    public void storedSignatureIsFoundInsideALargerFile() throws IOException {
        // Loads the stored signatures; the CheckForVirus results below depend on this returning
        // true.
        assertTrue(lib.InitializeScanner(""));
        byte[] padding = new byte[100_000];
        // 100,000 zero bytes, the EICAR string, then 100,000 more zero bytes, so the match has to
        // be found 100,000 bytes into the file and not only at its start.
        byte[] infected = new byte[padding.length * 2 + EICAR.length()];
        System.arraycopy(ascii(EICAR), 0, infected, padding.length, EICAR.length());
        StringBuilder name = new StringBuilder();

        assertTrue(lib.CheckForVirus(write("infected.bin", infected).getPath(), name, "infected.bin", "test"));
        assertEquals("EICAR-Test-File", name.toString());
        // The padding alone, all zero bytes, must be clean.
        assertFalse(lib.CheckForVirus(write("clean.bin", padding).getPath(), new StringBuilder(), "clean.bin", "test"));

        // While signatures are being updated no file is checked.
        lib.SetUpdateInProgressStatusLib(true);
        assertFalse(lib.CheckForVirus(new File(dir, "infected.bin").getPath(), new StringBuilder(), "infected.bin", "test"));
        lib.SetUpdateInProgressStatusLib(false);
        // Clearing the flag brings back the earlier result for the same file.
        assertTrue(lib.CheckForVirus(new File(dir, "infected.bin").getPath(), new StringBuilder(), "infected.bin", "test"));
    }

    @Test
    public void quarantineCopyTurnsBackIntoTheOriginal() throws IOException {
        byte[] original = ascii("the file to quarantine");
        File source = write("source.txt", original);
        File quarantined = new File(dir, "QUARAN.tmp");
        File restored = new File(dir, "restored.txt");

        assertTrue(lib.CheckCryptQuarantine(source.getPath(), quarantined.getPath()));
        // The copy must not contain the plain text, so quarantining changes the bytes rather than
        // copying them.
        assertFalse(new String(Files.readAllBytes(quarantined.toPath()), StandardCharsets.US_ASCII).contains("quarantine"));
        // The same call applied to the copy restores the original bytes, so one method both
        // encodes and decodes.
        assertTrue(lib.CheckCryptQuarantine(quarantined.getPath(), restored.getPath()));
        assertArrayEquals(original, Files.readAllBytes(restored.toPath()));

        assertFalse(lib.CheckCryptQuarantine(new File(dir, "missing").getPath(), restored.getPath()));
        // Null paths give false rather than throwing.
        assertFalse(lib.CheckCryptQuarantine(null, null));
    }

    @Test
    public void dexSignatureIsReadFromTheHeader() throws IOException {
        byte[] dex = new byte[112];
        // An 8-byte dex magic at offset 0; the loop then fills the 20 bytes from offset 12 with
        // 0xa0 up to 0xb3.
        System.arraycopy(ascii("dex\n035\0"), 0, dex, 0, 8);
        for (int i = 0; i < 20; i++) {
            dex[12 + i] = (byte) (0xa0 + i);
        }
        // The signature is those 20 bytes in file order as lowercase hex, 40 characters.
        assertEquals("a0a1a2a3a4a5a6a7a8a9aaabacadaeafb0b1b2b3", lib.GetDexSignature(write("classes.dex", dex).getPath()));
        // A file without the dex header gives an empty string.
        assertEquals("", lib.GetDexSignature(write("plain.txt", ascii("not a dex file at all, no header")).getPath()));
    }
}
