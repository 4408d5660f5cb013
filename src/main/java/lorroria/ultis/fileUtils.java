/*
 * Static helpers for a JavaFX desktop app. fileDigest streams a file through a MessageDigest and
 * passes the raw hash to bytesToHex, which renders it as uppercase hex text. Each remaining
 * overload builds a fresh FileChooser titled "Select File", optionally adds extension filters and
 * an initial directory, and shows an open, multi-open or save dialog owned by the given Stage. It
 * returns whatever the user picked.
 */
package lorroria.ultis;

import com.sun.istack.NotNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javafx.stage.FileChooser;
import javafx.stage.Stage;

@SuppressWarnings("unused")
public class fileUtils {

    /**
     * Returns two uppercase hex characters per hash byte, so a 32-byte SHA-256 result becomes 64
     * characters. digestType must be a name the installed providers accept, otherwise getInstance
     * throws NoSuchAlgorithmException before the file is ever opened.
     */
    public static String fileDigest(@NotNull String file, @NotNull String digestType) throws NoSuchAlgorithmException, IOException
    {
        byte[] buffer = new byte[8192];
        MessageDigest md = MessageDigest.getInstance( digestType );
        DigestInputStream dis = null;
        try
        {
            // The DigestInputStream feeds every byte it reads into md, so the loop body can stay
            // empty: draining the stream to end of file is what computes the hash. If the file is
            // missing, FileInputStream throws and dis stays null, which is why close is guarded.
            dis = new DigestInputStream( new FileInputStream( new File( file ) ), md );
            while ( dis.read( buffer ) != -1 )
            {
            }
        } finally
        {
            if ( dis != null )
            {
                dis.close();
            }
        }
        // digest() is called only after the stream has been read to the end, so the hash covers
        // the whole file.
        return new String( bytesToHex( md.digest() ) );
    }

    public static  char[] bytesToHex( @NotNull byte[] bytes )
    {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        // Each byte becomes two characters; an empty input array gives an empty result.
        char[] hexChars = new char[ bytes.length * 2 ];
        for ( int j = 0; j < bytes.length; j++ )
        {
            // Masking with 0xFF turns a negative byte into 0..255. Without it, byte 0xFF would
            // widen to -1, and v >>> 4 would index far past the 16-entry table.
            int v = bytes[ j ] & 0xFF;
            // For byte 0xAB, v is 171: 171 >>> 4 = 10 gives 'A' and 171 & 0x0F = 11 gives 'B',
            // written at positions 2j and 2j+1.
            hexChars[ j * 2 ] = hexArray[ v >>> 4 ];
            hexChars[ j * 2 + 1 ] = hexArray[ v & 0x0F ];
        }
        return hexChars;
    }


    //##########################################################
    // Single File Chooser

    public static File singleFileChooser( @NotNull Stage stage )
    {
        final FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle( "Select File" );
        // showOpenDialog blocks until the dialog closes and returns null when the user cancels, so
        // callers must check for null.
        return fileChooser.showOpenDialog( stage );
    }

    public static File singleFileChooser( @NotNull Stage stage, @NotNull FileChooser.ExtensionFilter[] extFilters )
    {
        final FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle( "Select File" );
        fileChooser.getExtensionFilters().addAll( extFilters );
        return fileChooser.showOpenDialog( stage );
    }

    public static File singleFileChooser( @NotNull Stage stage, @NotNull File initialDirectory )
    {
        final FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle( "Select File" );
        fileChooser.setInitialDirectory( initialDirectory );
        return fileChooser.showOpenDialog( stage );
    }

    public static File singleFileChooser( @NotNull Stage stage, @NotNull FileChooser.ExtensionFilter[] extFilters,
                                          @NotNull File initialDirectory )
    {
        final FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle( "Select File" );
        fileChooser.getExtensionFilters().addAll( extFilters );
        fileChooser.setInitialDirectory( initialDirectory );
        return fileChooser.showOpenDialog( stage );
    }


    //##########################################################
    // Multiple File Chooser

    public static List<File> multipleFileChooser(@NotNull Stage stage )
    {
        final FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle( "Select File" );
        // Returns null rather than an empty list when the user cancels without choosing anything.
        return fileChooser.showOpenMultipleDialog( stage );
    }

    public static List<File> multipleFileChooser(@NotNull Stage stage, @NotNull FileChooser.ExtensionFilter[] extFilters )
    {
        final FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle( "Select File" );
        fileChooser.getExtensionFilters().addAll( extFilters );
        return fileChooser.showOpenMultipleDialog( stage );
    }

    public static List<File> multipleFileChooser(@NotNull Stage stage, @NotNull File initialDirectory )
    {
        final FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle( "Select File" );
        fileChooser.setInitialDirectory( initialDirectory );
        return fileChooser.showOpenMultipleDialog( stage );
    }

    public static List<File> multipleFileChooser(@NotNull Stage stage, @NotNull FileChooser.ExtensionFilter[] extFilters,
                                                 @NotNull File initialDirectory )
    {
        final FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle( "Select File" );
        fileChooser.getExtensionFilters().addAll( extFilters );
        fileChooser.setInitialDirectory( initialDirectory );
        return fileChooser.showOpenMultipleDialog( stage );
    }


    //##########################################################
    // Save File Chooser

    public static File saveFileChooser(@NotNull Stage stage )
    {
        final FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle( "Select File" );
        // The save dialog returns the chosen path whether or not that file exists yet, and null on
        // cancel.
        return fileChooser.showSaveDialog( stage );
    }

    public static File saveFileChooser(@NotNull Stage stage, @NotNull File initialDirectory )
    {
        final FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle( "Select File" );
        fileChooser.setInitialDirectory( initialDirectory );
        return fileChooser.showSaveDialog( stage );
    }

    public static File saveFileChooser(@NotNull Stage stage, @NotNull FileChooser.ExtensionFilter[] extFilters )
    {
        final FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle( "Select File" );
        fileChooser.getExtensionFilters().addAll( extFilters );
        return fileChooser.showSaveDialog( stage );
    }

    public static File saveFileChooser(@NotNull Stage stage, @NotNull FileChooser.ExtensionFilter[] extFilters,
                                       @NotNull File initialDirectory )
    {
        final FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle( "Select File" );
        fileChooser.getExtensionFilters().addAll( extFilters );
        fileChooser.setInitialDirectory( initialDirectory );
        return fileChooser.showSaveDialog( stage );
    }
}
