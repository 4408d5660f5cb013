/*
 * Drives fileUtils' chooser methods through real dialogs. showStage starts the FX toolkit once and
 * shows an owner stage. Each test writes files into a temporary directory and calls answer, which
 * runs the chooser on the FX thread while the test thread focuses the dialog and sends keystrokes
 * with xdotool. answer then waits for the chooser's return value and hands it back for the
 * assertions.
 */
package lorroria.ultis;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import javafx.application.Platform;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** Shows the real GTK dialogs (under xvfb-run) and answers them with xdotool as a user would. */
class fileChooserTest {

    private static Stage stage;

    @TempDir
    Path dir;

    @BeforeAll
    static void showStage() throws Exception {
        CountDownLatch shown = new CountDownLatch( 1 );
        // Implicit exit is turned off so the toolkit stays alive between tests even when windows
        // close.
        Platform.setImplicitExit( false );
        Platform.startup( () -> {
            stage = new Stage();
            stage.setTitle( "Owner" );
            stage.show();
            shown.countDown();
        } );
        // The latch makes sure the shared stage exists before any test passes it to a chooser.
        assertTrue( shown.await( 30, TimeUnit.SECONDS ) );
    }

    /** Calls the chooser on the FX thread, answers the dialog with xdotool steps such as "key Return", and returns its result. */
    private static <T> T answer( Function<Stage, T> chooser, String... steps ) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        // A chooser blocks the FX thread until its dialog closes, so it is queued with runLater;
        // the future carries its result, including null, back to the test thread.
        Platform.runLater( () -> result.complete( chooser.apply( stage ) ) );
        // search --sync waits until a window titled "Select File" exists, then focuses it, so
        // later keystrokes go to the dialog and not the owner stage.
        xdotool( "search", "--sync", "--name", "Select File", "windowfocus", "--sync", "%1" );
        for ( String step : steps ) {
            // The pause gives the dialog time to react to the previous step.
            Thread.sleep( 1000 );
            // The limit of 2 keeps the rest of a step as one argument, so "type /some path"
            // becomes "type" and "/some path".
            xdotool( step.split( " ", 2 ) );
        }
        return result.get( 30, TimeUnit.SECONDS );
    }

    private static void xdotool( String... args ) throws Exception {
        String[] command = new String[ args.length + 1 ];
        command[ 0 ] = "xdotool";
        System.arraycopy( args, 0, command, 1, args.length );
        Process process = new ProcessBuilder( command ).inheritIO().start();
        if ( !process.waitFor( 30, TimeUnit.SECONDS ) ) {
            process.destroyForcibly();
            fail( "xdotool timed out: " + String.join( " ", args ) );
        }
        // A non-zero exit fails the test and names the xdotool command that failed.
        assertEquals( 0, process.exitValue(), "xdotool " + String.join( " ", args ) );
    }

    @Test
    void singleFileChooserReturnsTheTypedFile() throws Exception {
        File file = Files.writeString( dir.resolve( "a.txt" ), "a" ).toFile();
        FileChooser.ExtensionFilter[] filters = { new FileChooser.ExtensionFilter( "Text", "*.txt" ) };
        // In the GTK dialog ctrl+l opens the location field, so the absolute path can be typed in.
        File chosen = answer( s -> fileUtils.singleFileChooser( s, filters, dir.toFile() ),
                "key ctrl+l", "type " + file.getAbsolutePath(), "key Return" );
        assertEquals( file.getAbsoluteFile(), chosen.getAbsoluteFile() );
    }

    @Test
    void multipleFileChooserReturnsEverySelectedFile() throws Exception {
        File a = Files.writeString( dir.resolve( "a.txt" ), "a" ).toFile();
        File b = Files.writeString( dir.resolve( "b.txt" ), "b" ).toFile();
        List<File> chosen = answer( s -> fileUtils.multipleFileChooser( s, dir.toFile() ),
                "key ctrl+a", "key Return" );
        // Comparing sets ignores the order in which the chooser lists the files.
        assertEquals( Set.of( a, b ), Set.copyOf( chosen ) );
    }

    @Test
    void saveFileChooserReturnsThePathWithoutCreatingIt() throws Exception {
        File chosen = answer( s -> fileUtils.saveFileChooser( s, dir.toFile() ),
                "type new.txt", "key Return" );
        assertEquals( dir.resolve( "new.txt" ).toFile(), chosen );
        // The save chooser only returns a path; nothing is written to disk.
        assertFalse( chosen.exists() );
    }

    @Test
    void cancelGivesNull() throws Exception {
        // Escape cancels the dialog, and the one-argument chooser then returns null.
        assertNull( answer( fileUtils::singleFileChooser, "key Escape" ) );
    }
}
