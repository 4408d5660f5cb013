/*
 * Runs as a JavaFX application whose start method sets up file logging, shows a file chooser owned
 * by the primary stage, prints and logs the chosen file's SHA-256, then masks and unmasks the
 * first command-line argument as a phone number, and finally exits.
 */
package lorroria.example;

import java.io.File;
import java.util.List;
import java.util.logging.Logger;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.stage.Stage;

import lorroria.ultis.fileUtils;
import lorroria.ultis.logger;
import lorroria.ultis.numberUtils;

/**
 * Example for callers of the library (no test): logs to files, asks for a file and prints its
 * SHA-256, then masks and unmasks the phone number given as first argument.
 */
public class Example extends Application {

    public static void main(String[] args) {
        launch( args );
    }

    @Override
    public void start(Stage stage) throws Exception {
        // initLog runs before anything is logged, so the info record written after hashing reaches
        // the log file.
        logger.initLog( "lorroriaExample", "example" );
        File file = fileUtils.singleFileChooser( stage );
        if ( file == null ) System.out.println( "No file chosen." );
        else {
            String line = "SHA-256 of " + file + ": " + fileUtils.fileDigest( file.getPath(), "SHA-256" );
            System.out.println( line );
            Logger.getLogger( Example.class.getName() ).info( line );
        }
        // getRaw gives the arguments passed to launch unparsed; with none, the phone step is
        // skipped.
        List<String> args = getParameters().getRaw();
        if ( !args.isEmpty() ) {
            numberUtils phone = new numberUtils();
            String masked = phone.maskPhone( args.get( 0 ) );
            System.out.println( "Masked: " + masked );
            System.out.println( "Unmasked: " + phone.unmaskPhone( masked ) );
        }
        // The stage is never shown, so no window closing ends the application; Platform.exit stops
        // the toolkit once the work is done.
        Platform.exit();
    }
}
