/*
 * Static helpers that cut coordinates to four decimals and print integers with comma grouping.
 */
package kom.raw.base_app.utilits;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class RawDigitUtil {

    /**
     * Floors, not rounds, so 12.34567 becomes 12.3456 and -12.34567 becomes -12.3457.
     */
    public static double truncateLatLng(double value){
        return Math.floor(value * 10000) / 10000;
    }

    public static String numberFormat(String number) {
        String formattedNumber = "";
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
        if (formatter instanceof DecimalFormat) {
            DecimalFormat newFormatter = (DecimalFormat)formatter;
            newFormatter.applyPattern("#");
            newFormatter.setGroupingUsed(true);
            newFormatter.setGroupingSize(3);
            // Integer.valueOf throws NumberFormatException for decimals or out-of-range values;
            // "1234567" gives "1,234,567".
            formattedNumber = newFormatter.format(Integer.valueOf(number));
        }
        return formattedNumber;
    }
}
