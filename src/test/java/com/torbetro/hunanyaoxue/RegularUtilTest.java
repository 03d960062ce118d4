package com.torbetro.hunanyaoxue;

import static org.junit.Assert.*;

import com.torbetro.hunanyaoxue.utils.RegularUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The input rules the account screens check before they send anything. */
@RunWith(RobolectricTestRunner.class)
public class RegularUtilTest {
    @Test
    public void phoneCodeAndIdRules() {
        assertTrue(RegularUtil.isMobileNO("13800138000"));
        assertFalse(RegularUtil.isMobileNO("1380013800"));
        assertFalse(RegularUtil.isMobileNO("23800138000"));
        assertFalse(RegularUtil.isMobileNO(""));
        assertTrue(RegularUtil.isVCode("1234"));
        assertFalse(RegularUtil.isVCode("12a4"));
        assertTrue(RegularUtil.isNID("43010219900101123x"));
        assertFalse(RegularUtil.isNID("4301021990010112"));
        assertFalse(RegularUtil.isPassword("12345"));
        assertFalse(RegularUtil.isPassword("1234567890123"));
    }
}
