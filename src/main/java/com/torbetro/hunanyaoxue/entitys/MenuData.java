package com.torbetro.hunanyaoxue.entitys;

/**
 * One tag of the classification strip; select marks the chosen one.
 */
public class MenuData {

    /**
     * An int id, unlike the text ids of the bean classes.
     */
    private int id;
    private String name;
    /**
     * False until set, so a new row starts unselected.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
