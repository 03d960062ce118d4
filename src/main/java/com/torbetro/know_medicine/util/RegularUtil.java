package com.torbetro.know_medicine.util;

/**
 * The app's checks, under the name the know-medicine screens import.
 */
public class RegularUtil extends com.torbetro.hunanyaoxue.utils.RegularUtil {

    /**
     * The same check as the app's isMobileNO, under the name these screens call.
     */
    public static boolean isPhoneNumber(String phone) {
        return isMobileNO(phone);
    }
}
