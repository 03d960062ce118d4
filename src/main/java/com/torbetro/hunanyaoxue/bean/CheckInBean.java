/*
 * Carries one check-in record: status, position text, coordinate string and numeric time.
 */
package com.torbetro.hunanyaoxue.bean;

import java.io.Serializable;

public class CheckInBean implements Serializable {
    public int status;
    public String position;
    public String coordinate;
    public long time;
}
