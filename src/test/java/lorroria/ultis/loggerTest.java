/*
 * Checks that initLog routes INFO and higher records from any logger into a file under the
 * user.home in effect when it is called.
 */
package lorroria.ultis;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class loggerTest {

    @Test
    void initLogSendsInfoAndUpFromEveryLoggerToTheFile( @TempDir Path home ) throws Exception {
        String oldHome = System.getProperty( "user.home" );
        // user.home is switched only around initLog, so the log path must be fixed at that call;
        // records written after restoring it still land under the temporary home.
        System.setProperty( "user.home", home.toString() );
        try {
            logger.initLog( "testDir", "testApp" );
        } finally {
            System.setProperty( "user.home", oldHome );
        }
        Logger.getLogger( "some.caller" ).info( "info record" );
        Logger.getLogger( "some.caller" ).fine( "fine record" );
        String log = Files.readString( home.resolve( "Library/testDir/Application Support/testDir/testApp.0.0.log" ) );
        assertTrue( log.contains( "info record" ) );
        // The missing FINE record shows that the threshold is INFO.
        assertFalse( log.contains( "fine record" ) );
    }
}
