/*
 * Checks that maskPhone formats exactly ten digits and that unmaskPhone reverses only that format.
 */
package lorroria.ultis;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class numberUtilsTest {

    private final numberUtils utils = new numberUtils();

    @Test
    void maskPhoneMasksTenCharactersOnly() {
        assertEquals( "(555) 123-4567", utils.maskPhone( "5551234567" ) );
        // Nine digits come back unchanged.
        assertEquals( "555123456", utils.maskPhone( "555123456" ) );
    }

    @Test
    void unmaskPhoneGivesTheDigitsBackOrEmpty() {
        assertEquals( "5551234567", utils.unmaskPhone( "(555) 123-4567" ) );
        // A dashed number that doesn't match the masked pattern gives an empty string.
        assertEquals( "", utils.unmaskPhone( "555-123-4567" ) );
    }
}
