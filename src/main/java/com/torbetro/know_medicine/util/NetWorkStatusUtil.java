package com.torbetro.know_medicine.util;

/**
 * The app's check, under the name the know-medicine presenters import.
 */
public class NetWorkStatusUtil extends com.torbetro.hunanyaoxue.utils.NetWorkStatusUtil {
}
