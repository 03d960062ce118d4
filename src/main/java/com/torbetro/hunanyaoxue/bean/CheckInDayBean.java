/*
 * Serializable class with no fields or methods of its own.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;

public class CheckInDayBean implements Serializable {


}
