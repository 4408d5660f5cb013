/*
 * Sets up JDK logging at startup. initLog picks a base folder by operating system, creates the
 * app's log directory, attaches a rotating file handler to the root logger and sets the root level
 * to INFO.
 */
package lorroria.ultis;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

@SuppressWarnings({"unused"})
public class logger {

    // Get Operating System of host //
    private static final String OS = System.getProperty( "os.name" ).toUpperCase();

    private static FileHandler fh = null;

    // Initiate logger and file handler //
    public static void initLog(String directoryName, String appName) {
        String workingDirectory;
        if ( OS.contains( "WIN" ) ) workingDirectory = System.getenv( "AppData" );
        else {
            workingDirectory = System.getProperty( "user.home" );
            // On non-Windows hosts directoryName is appended again below, so "app" gives
            // <home>/Library/app/Application Support//app/.
            workingDirectory += "/Library/" + directoryName + "/Application Support/";
        }
        new File( workingDirectory + "/" + directoryName + "/" ).mkdirs();
        workingDirectory += "/" + directoryName + "/";
        try {
            // Up to 10 files of 1048576 bytes each rotate through %g, %u separates concurrent
            // processes, and true appends to existing files.
            fh = new FileHandler( workingDirectory + appName + ".%g.%u.log", 1048576, 10, true );
        } catch (IOException|SecurityException io) { io.printStackTrace(); }
        Logger rootLogger = Logger.getLogger( "" );
        // If the handler could not be created and fh is still null, logging proceeds without a
        // file.
        if ( fh != null ) {
            fh.setFormatter( new SimpleFormatter() );
            rootLogger.addHandler( fh );
        }
        rootLogger.setLevel( Level.INFO );
    }
}
