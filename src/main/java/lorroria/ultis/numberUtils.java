/*
 * Converts between a 10-character phone number and its masked form: maskPhone turns "1234567890"
 * into "(123) 456-7890", and unmaskPhone strips those characters back out.
 */
package lorroria.ultis;

@SuppressWarnings("unused")
public class numberUtils {

    public String maskPhone(String rawPhone) {
        StringBuilder maskedPhone = new StringBuilder();
        if ( rawPhone.length() == 10 ) {
            char[] chars = rawPhone.toCharArray();
            maskedPhone.append("(");
            for ( int i = 0; i < chars.length; i++ ) {
                if ( i == 3 ) maskedPhone.append(") ");
                else if ( i == 6 ) maskedPhone.append("-");
                maskedPhone.append(chars[i]);
            }
        } else maskedPhone.append(rawPhone);
        return maskedPhone.toString();
    }

    public String unmaskPhone(String maskedPhone) {
        StringBuilder rawPhone = new StringBuilder();
        char[] chars = maskedPhone.toCharArray();
        if ( (maskedPhone.length() == 14) && (maskedPhone.startsWith("(")) ) {
            for ( int i = 0; i < chars.length; i++ ) {
                // In the masked form, indexes 0, 4, 5 and 9 hold '(', ')', ' ' and '-'. Input that
                // is not 14 characters long or does not start with "(" yields an empty string.
                if ( (i != 0) && (i != 4) && (i != 5) && (i != 9) ) rawPhone.append(chars[i]);
            }
        }
        return rawPhone.toString();
    }
}
