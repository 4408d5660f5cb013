package lorroria.ultis;

@SuppressWarnings("unused")
public class numberUtils {

    public String maskPhone(String rawPhone) {
        StringBuilder maskPhone = new StringBuilder();
        // Only exactly 10 characters are masked. For example, "5551234567" becomes "(555)
        // 123-4567". Any other length is returned unchanged.
        if ( rawPhone.length() == 10 ) {
            char[] chars = rawPhone.toCharArray();
            maskPhone.append("(");
            for ( int i = 0; i < chars.length; i++ ) {
                if ( i == 3 ) maskPhone.append(") ");
                else if ( i == 6 ) maskPhone.append("-");
                maskPhone.append(chars[i]);
            }
        } else maskPhone.append(rawPhone);
        return maskPhone.toString();
    }

    public String unmaskPhone(String maskPhone) {
        StringBuilder rawPhone = new StringBuilder();
        char[] chars = maskPhone.toCharArray();
        // Drops the characters at 0, 4, 5 and 9, which are "(", ")", space and "-". Any other
        // input gives an empty string.
        if ( (maskPhone.length() == 14) && (maskPhone.startsWith("(")) ) {
            for ( int i = 0; i < chars.length; i++ ) {
                if ( (i != 0) && (i != 4) && (i != 5) && (i != 9) ) rawPhone.append(chars[i]);
            }
        }
        return rawPhone.toString();
    }
}
