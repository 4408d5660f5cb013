/*
 * Checks that fileDigest returns known digests of a three-byte file, and that it throws for an
 * unknown algorithm name or a missing path. Also checks the text that bytesToHex produces.
 */
package lorroria.ultis;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.NoSuchAlgorithmException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class fileUtilsTest {

    @TempDir
    Path dir;

    @Test
    void fileDigestHashesTheWholeFileWithTheNamedAlgorithm() throws Exception {
        String file = Files.writeString( dir.resolve( "abc.txt" ), "abc" ).toString();
        // The expected strings are the uppercase hex SHA-256 and MD5 of the bytes "abc".
        assertEquals( "BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD", fileUtils.fileDigest( file, "SHA-256" ) );
        assertEquals( "900150983CD24FB0D6963F7D28E17F72", fileUtils.fileDigest( file, "MD5" ) );
    }

    @Test
    void fileDigestThrowsOnUnknownAlgorithmAndMissingFile() throws Exception {
        String file = Files.writeString( dir.resolve( "abc.txt" ), "abc" ).toString();
        // An unknown algorithm name surfaces as NoSuchAlgorithmException itself, not wrapped in
        // another exception.
        assertThrows( NoSuchAlgorithmException.class, () -> fileUtils.fileDigest( file, "NO-SUCH-HASH" ) );
        assertThrows( IOException.class, () -> fileUtils.fileDigest( new File( dir.toFile(), "missing" ).getPath(), "SHA-256" ) );
    }

    @Test
    void bytesToHexGivesTwoUppercaseCharsPerByte() {
        // -1 gives FF, 10 gives 0A, 127 gives 7F and -128 gives 80, so bytes are read unsigned and
        // zero-padded to two characters; an empty input gives an empty array.
        assertEquals( "FF0A7F80", new String( fileUtils.bytesToHex( new byte[] { -1, 10, 127, -128 } ) ) );
        assertEquals( 0, fileUtils.bytesToHex( new byte[ 0 ] ).length );
    }
}
