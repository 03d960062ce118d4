package com.torbetro.hunanyaoxue.bean;

/**
 * An order waiting for payment; the checkout screen keeps one but reads nothing from it.
 */
public class PayWaitBean {
}
