package com.torbetro.hunanyaoxue.bean;

/**
 * Which buttons a practice question page shows: first page, reached by "next", by "previous", or
 * the last page.
 */
public class AnswerButtonBean {
    /**
     * first has no setter, so on an instance made with new it stays false.
     */
    private boolean first;
    /**
     * The four flags are independent. Nothing here keeps only one of them set.
     */
    private boolean next;
    private boolean privous;
    private boolean last;

    public boolean isFirst() {
        return first;
    }

    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public boolean isPrivous() {
        return privous;
    }

    public void setPrivous(boolean privous) {
        this.privous = privous;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
